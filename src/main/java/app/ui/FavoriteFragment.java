/*
 * Shows stored favorites in a grid whose span count is AdConfig.adTypeCount, with ColumnSpanLookup
 * added when showTutorial is set. Items are read from FavoriteDbHelper on create and again on
 * every resume, and each read builds a new FavoriteAdapter whose action callback is an
 * ImageOpenListener. The shared AppOpenManager instance is started on create and resume and
 * stopped on pause and view destruction, and its paused flag guards both directions. Changed size
 * settings rebuild the layout manager on resume.
 */
package app.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.Activity.MyApplication;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;
import com.app.wallpaper.greetings.R;
import com.google.android.gms.ads.BaseAdView;

import adapter.FavoriteAdapter;

import app.ads.AdConfig;
import app.ads.AdsHelper;

import app.db.FavoriteDbHelper;
import helpers.AppOpenManager;

import java.util.ArrayList;

public class FavoriteFragment extends Fragment {
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public TextView emptyView;
    public FavoriteDbHelper dataSource;
    public int pageNumber = 0;
    public ArrayList items;
    public String title;
    public String subtitle;
    public AppOpenManager loader;
    public FavoriteAdapter adapter;
    public AdsHelper helper;

    public final void setupAdapter() {
        // items must be non-null; INVISIBLE hides the empty label but keeps its layout space.
        if (this.items.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.INVISIBLE);
        }
        try {
            // A new adapter is built on every call, so each reload rebinds the whole grid.
            this.adapter = new FavoriteAdapter(getActivity(), this.items);
            this.adapter.categoryPicker = new ImageOpenListener(this);
            if (this.recyclerView != null) {
                this.recyclerView.setAdapter(this.adapter);
            } else {
                Log.e("Error:", "FragmentFavorite: recyclerView is null");
            }
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException from building the adapter is caught; it is reported
            // through AdsHelper and Logcat.
            this.helper.logError("FragmentFavorite", "setAdapter", e.getMessage());
            Log.e("Error:", "FragmentFavorite: Failed to create adapter: " + e.getMessage());
        }
    }

    @Override // android.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_favorite, container, false);
        MyApplication.adsEnabled = false;
        this.helper = new AdsHelper(getActivity(), new ImageOpenListener(this));
        this.emptyView = fragmentView.findViewById(R.id.tv_empty);
        this.dataSource = new FavoriteDbHelper(getActivity());
        // The same singleton is shared, so starting or stopping it here affects every other user
        // of INSTANCE.
        this.loader = AppOpenManager.INSTANCE;
        this.loader.start(getActivity());
        getActivity();
        this.layoutManager = new GridLayoutManager(getActivity(), AdConfig.adTypeCount);
        if (AdConfig.showTutorial) {
            this.layoutManager.setSpanSizeLookup(new ColumnSpanLookup());
        }
        this.recyclerView = fragmentView.findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setHasFixedSize(true);
        this.items = this.dataSource.getAllFavorites();
        setupAdapter();
        // The drawer element is visible with five or fewer favorites or while the tutorial is on;
        // six favorites with the tutorial off hides it.
        NavigationDrawerMain.updateVisibility(this.items.size() <= 5 || AdConfig.showTutorial);
        return fragmentView;
    }

    @Override // android.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        AppOpenManager loader = this.loader;
        // stop is called only while the manager is running, so a paused one is not stopped twice.
        if (!loader.paused) {
            loader.stop();
        }
        FavoriteAdapter adapter = this.adapter;
        if (adapter != null) {
            BaseAdView adView = adapter.adView;
            // The ad view is destroyed and its reference cleared, so a later pass finds null and
            // skips it.
            if (adView != null) {
                adView.destroy();
                adapter.adView = null;
            }
        }
        super.onDestroy();
    }

    @Override // android.app.Fragment
    public final void onPause() {
        super.onPause();
        AppOpenManager loader = this.loader;
        if (!loader.paused) {
            loader.stop();
        }
    }

    @Override // android.app.Fragment
    public final void onResume() {
        super.onResume();
        // Reloading here picks up favorites added or removed while another screen was in front.
        this.items = this.dataSource.getAllFavorites();
        setupAdapter();
        AppOpenManager loader = this.loader;
        // A null field falls back to the singleton and starts it; an existing one is restarted
        // only if paused.
        if (loader == null) {
            loader = AppOpenManager.INSTANCE;
            this.loader = loader;
            loader.start(getActivity());
        } else if (loader.paused) {
            loader.start(getActivity());
        }
        // When either size has changed in settings the grid is rebuilt so columns and spans use
        // the current settings.
        if (AdConfig.imageSizeChanged || AdConfig.messageSizeChanged) {
            this.layoutManager = new GridLayoutManager(getActivity(), AdConfig.adTypeCount);
            if (AdConfig.showTutorial) {
                this.layoutManager.setSpanSizeLookup(new ColumnSpanLookup());
            }
            this.recyclerView.setLayoutManager(this.layoutManager);
            // The adapter is refreshed so existing items are laid out again with the new column
            // and span settings.
            if (this.recyclerView.getAdapter() != null) {
                this.recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }
}
