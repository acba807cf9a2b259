/*
 * Builds the navigation drawer's fixed seven-row menu, keeps track of the selected row, and passes
 * each selection to the hosting activity. onAttach stores the activity as the PositionCallback,
 * and onCreate restores any saved selection. onCreateView then fills the list and calls selectItem
 * with that position, so the host is told about a selection as soon as the view exists. Row
 * selections arriving through onPositionSelected take the same selectItem path, which records the
 * position, closes the drawer when one is set, notifies the host and moves the adapter's checked
 * mark. The header's colours are picked at random each time the view is created.
 */
package com.app.wallpaper.greetings.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.R;

import app.ads.AdsHelper;

import app.ui.NavigationDrawerToggle;

import drawer.DrawerAdapter;
import drawer.DrawerItem;
import drawer.PositionCallback;

import java.util.ArrayList;

public class NavigationDrawerFragment extends Fragment implements PositionCallback {
    public RecyclerView drawerList;
    public DrawerLayout drawerLayout;
    /**
     * The default of 1 applies only when there is no saved state; onCreateView passes whichever
     * value holds to selectItem.
     */
    public int selectedPosition = 1;
    public boolean hasSavedState;
    public View drawerView;
    public PositionCallback callbacks;
    public NavigationDrawerToggle drawerToggle;
    public boolean drawerLearned;
    public int colorIndex;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Rethrown with a clearer message, so a host activity that does not implement
            // PositionCallback fails as soon as the fragment attaches.
            callbacks = (PositionCallback) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the default shared preferences, and false when the key has never been written.
        drawerLearned = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("navigation_drawer_learned", false);

        if (savedInstanceState != null) {
            // Uses the same key that onSaveInstanceState writes, so the checked row survives
            // recreation; hasSavedState records that a restore took place.
            selectedPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
            hasSavedState = true;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.navigation_drawer_fragment, container, false);
        drawerList = rootView.findViewById(R.id.drawer_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        drawerList.setLayoutManager(layoutManager);
        drawerList.setHasFixedSize(true);

        ArrayList<DrawerItem> drawerItems = new ArrayList<>();
        drawerItems.add(new DrawerItem(getString(R.string.title_home), getResources().getDrawable(R.drawable.ic_home_gray)));
        drawerItems.add(new DrawerItem(getString(R.string.title_favorite), getResources().getDrawable(R.drawable.ic_wish_gray)));
        drawerItems.add(new DrawerItem(getString(R.string.title_shuffle), getResources().getDrawable(R.drawable.ic_shuffle_gray)));
        drawerItems.add(new DrawerItem(getString(R.string.title_recent), getResources().getDrawable(R.drawable.ic_recent_gray)));
        drawerItems.add(new DrawerItem(getString(R.string.title_card), getResources().getDrawable(R.drawable.ic_card_gray)));
        drawerItems.add(new DrawerItem(getString(R.string.title_share), getResources().getDrawable(R.drawable.ic_share_gray)));
        drawerItems.add(new DrawerItem(getString(R.string.title_apps), getResources().getDrawable(R.drawable.ic_more_gray)));

        DrawerAdapter adapter = new DrawerAdapter();
        adapter.pressedPosition = -1;
        adapter.items = drawerItems;
        adapter.drawerFragment = this;
        drawerList.setAdapter(adapter);
        // Must come after setAdapter, because selectItem reads drawerList.getAdapter() and casts
        // it to DrawerAdapter to move the checked mark. It also reports the starting position to
        // the host activity during view creation.
        selectItem(selectedPosition);

        // Initialize AdsHelper
        AdsHelper adsHelper = new AdsHelper(getActivity());
        // colorIndex controls both header colours: values above 3 get colorOnWhite text and all
        // others get colorOnPrimary. Each value from 1 to 6 picks its own background, and any
        // other value falls to the dark background. For example, 5 gives a red background with
        // colorOnWhite text.
        colorIndex = AdsHelper.randomInt(1, 6);

        // Find the header layout and TextViews
        RelativeLayout headerLayout = rootView.findViewById(R.id.header);
        TextView headerText = rootView.findViewById(R.id.headerText);
        TextView headerText1 = rootView.findViewById(R.id.headerText1);

        // Set header texts
        headerText.setText(getString(R.string.title_quote));
        headerText1.setText("Bluefern Studio");

        // Set text color based on colorIndex
        if (colorIndex > 3) {
            headerText.setTextColor(getResources().getColor(R.color.colorOnWhite));
            headerText1.setTextColor(getResources().getColor(R.color.colorOnWhite));
        } else {
            headerText.setTextColor(getResources().getColor(R.color.colorOnPrimary));
            headerText1.setTextColor(getResources().getColor(R.color.colorOnPrimary));
        }

        // Set header background based on colorIndex
        switch (colorIndex) {
            case 1:
                headerLayout.setBackground(getResources().getDrawable(R.drawable.bg_blue));
                break;
            case 2:
                headerLayout.setBackground(getResources().getDrawable(R.drawable.bg_green));
                break;
            case 3:
                headerLayout.setBackground(getResources().getDrawable(R.drawable.bg_lightblue));
                break;
            case 4:
                headerLayout.setBackground(getResources().getDrawable(R.drawable.bg_orange));
                break;
            case 5:
                headerLayout.setBackground(getResources().getDrawable(R.drawable.bg_red));
                break;
            case 6:
                headerLayout.setBackground(getResources().getDrawable(R.drawable.bg_violet));
                break;
            default:
                headerLayout.setBackground(getResources().getDrawable(R.drawable.bg_dark));
                break;
        }

        return rootView;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        drawerToggle.onConfigurationChanged(configuration);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Once the callback is cleared, a later selectItem skips the host notification rather than
        // calling into a detached activity.
        callbacks = null;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Written under the key that onCreate reads back when the fragment is recreated.
        bundle.putInt("selected_navigation_drawer_position", selectedPosition);
    }

    @Override
    public final void onPositionSelected(int position) {
        selectItem(position);
    }

    public final void selectItem(int position) {
        selectedPosition = position;
        // drawerLayout may be null, and then the selection is applied without closing anything.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(drawerView);
        }

        if (callbacks != null) {
            callbacks.onPositionSelected(position);
        }

        // Move the checked mark and refresh both the old and the new row
        DrawerAdapter adapter = (DrawerAdapter) drawerList.getAdapter();
        // Both the previous and the new row are refreshed so that the old check mark is cleared.
        // For example, moving from 1 to 3 redraws rows 1 and 3, and choosing the already checked
        // row refreshes that row twice.
        int previousPosition = adapter.checkedPosition;
        adapter.checkedPosition = position;
        adapter.notifyItemChanged(previousPosition);
        adapter.notifyItemChanged(position);
    }
}
