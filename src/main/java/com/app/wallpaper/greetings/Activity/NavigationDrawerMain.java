/*
 * Builds the main screen in onCreate: toolbar, ad helper and banner strip, then the drawer
 * fragment wired to this layout's DrawerLayout and toolbar. A tapped drawer entry reaches
 * onPositionSelected, which sets an AdConfig field for some entries and then either swaps the
 * content fragment through showFragment or starts a share or browser intent. Options menu items
 * are numbered by their place in R.array.drawer_menu and mapped to MENU_KEYS. menuLayout is
 * static, so updateVisibility works without an instance, but only after onCreate has assigned it.
 */
package com.app.wallpaper.greetings.Activity;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.wallpaper.greetings.Fragment.NavigationDrawerFragment;
import com.app.wallpaper.greetings.R;

import adapters.BackPressedCallback;

import app.ads.AdConfig;
import app.ads.AdsHelper;
import app.ui.AboutFragment;
import app.ui.CategoryFragment;
import app.ui.FavoriteFragment;
import app.ui.LatestFragment;
import app.ui.NavigationDrawerToggle;
import app.version.MultiTypeCallback;

import drawer.PositionCallback;

/**
 * Drawer screen: the drawer entries swap the content fragment, the options menu goes through
 * adHelper and comes back as MultiTypeCallback kind 23. menuLayout is the banner strip the
 * fragments show or hide.
 */
public class NavigationDrawerMain extends AppCompatActivity implements PositionCallback {
    /** Menu keys in the order of the drawer_menu titles. */
    private static final String[] MENU_KEYS = {"latest", "fav", "about", "rateapp", "privacy", "settings"};
    public static LinearLayout menuLayout;
    public NavigationDrawerFragment navigationFragment;
    public AdsHelper adHelper;
    /**
     * Points to the same AdsHelper as adHelper; it never gets an object of its own.
     */
    public AdsHelper menuHandler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_drawer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        adHelper = new AdsHelper(this, new MultiTypeCallback(this, 23));
        menuHandler = adHelper;
        menuLayout = findViewById(R.id.menuLayout);
        adHelper.chooseBannerAd(menuLayout, findViewById(R.id.adFrame));

        // The drawer fragment comes from the framework fragment manager, the same one showFragment
        // uses, and exists only once setContentView has inflated the layout; without it the next
        // lines fail with a NullPointerException.
        navigationFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.navigation_drawer);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        navigationFragment.drawerView = navigationFragment.getView();
        navigationFragment.drawerLayout = drawerLayout;
        navigationFragment.drawerToggle = new NavigationDrawerToggle(navigationFragment, this, drawerLayout, toolbar);
        drawerLayout.addDrawerListener(navigationFragment.drawerToggle);
        navigationFragment.drawerToggle.syncState();
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 2));
    }

    /**
     * The seven drawer entries: home, favourites, shuffle, recent, card, share, apps. Home and
     * card list the message and image categories, shuffle and recent the latest items.
     */
    @Override
    public void onPositionSelected(int position) {
        // Position 6 and any value not listed fall to default and open AdConfig.moreAppsUrl.
        switch (position) {
            case 0:
                // Cases 0 and 4 build the same CategoryFragment and differ only in
                // AdConfig.sharePrefix, "M" here and "P" for position 4.
                AdConfig.sharePrefix = "M";
                showFragment(new CategoryFragment());
                break;
            case 1:
                openFavorites();
                break;
            case 2:
                // Position 2 and openLatest show the same LatestFragment; only
                // AdConfig.latestParam, "shuffle" or "recent", tells them apart.
                AdConfig.latestParam = "shuffle";
                showFragment(new LatestFragment());
                break;
            case 3:
                openLatest();
                break;
            case 4:
                AdConfig.sharePrefix = "P";
                showFragment(new CategoryFragment());
                break;
            case 5:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, AdConfig.storeUrl);
                startActivity(Intent.createChooser(share, getString(R.string.title_share)));
                break;
            default:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.moreAppsUrl)));
                break;
        }
    }

    /**
     * Puts fragment in the content container in place of the one shown.
     */
    public final void showFragment(Fragment fragment) {
        // commit schedules the replace rather than doing it at once.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    public void openLatest() {
        AdConfig.latestParam = "recent";
        showFragment(new LatestFragment());
    }

    public void openFavorites() {
        showFragment(new FavoriteFragment());
    }

    public void openAbout() {
        showFragment(new AboutFragment());
    }

    public void openRateApp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.storeUrl)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Each title's index becomes its item id, which onOptionsItemSelected uses to index
        // MENU_KEYS, so the array's order must match that key list.
        String[] titles = getResources().getStringArray(R.array.drawer_menu);
        for (int i = 0; i < titles.length; i++) {
            menu.add(Menu.NONE, i, i, titles[i]);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Ids past the keys, such as the toolbar's android.R.id.home, go to the superclass; with
        // id 2 the key passed on is "about".
        if (item.getItemId() < MENU_KEYS.length) {
            adHelper.showInterstitialWithFrequency(0, MENU_KEYS[item.getItemId()], true, false, AdConfig.vibrateOn);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows or hides the banner strip.
     */
    public static void updateVisibility(Boolean visible) {
        // A null visible fails on unboxing, and a call before onCreate finds menuLayout null.
        menuLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
