/*
 * Drawer toggle bound to a NavigationDrawerFragment. Opening or closing the drawer refreshes the
 * host activity's options menu, but only while the fragment is added, so getActivity has a host to
 * return. The first open also records, in the fragment's drawerLearned field and in default shared
 * preferences, that the drawer has been seen.
 */
package app.ui;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.wallpaper.greetings.Fragment.NavigationDrawerFragment;
import com.app.wallpaper.greetings.R;

public final class NavigationDrawerToggle extends ActionBarDrawerToggle {

    public final NavigationDrawerFragment fragment;

    public NavigationDrawerToggle(NavigationDrawerFragment navigationDrawerFragment, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        // The two string resources are the accessibility descriptions for the open and closed
        // drawer.
        super(activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.fragment = navigationDrawerFragment;
    }

    @Override // androidx.appcompat.app.ActionBarDrawerToggle, androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener, androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public final void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        NavigationDrawerFragment navigationDrawerFragment = this.fragment;
        if (navigationDrawerFragment.isAdded()) {
            navigationDrawerFragment.getActivity().invalidateOptionsMenu();
        }
    }

    @Override // androidx.appcompat.app.ActionBarDrawerToggle, androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener, androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public final void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        NavigationDrawerFragment navigationDrawerFragment = this.fragment;
        if (navigationDrawerFragment.isAdded()) {
            // Once the field is true, later opens skip the preference write; apply saves it
            // without blocking the UI thread.
            if (!navigationDrawerFragment.drawerLearned) {
                navigationDrawerFragment.drawerLearned = true;
                PreferenceManager.getDefaultSharedPreferences(navigationDrawerFragment.getActivity()).edit().putBoolean("navigation_drawer_learned", true).apply();
            }
            navigationDrawerFragment.getActivity().invalidateOptionsMenu();
        }
    }
}
