/*
 * Shows the latest items in a RecyclerView grid. onCreateView builds the layout manager, writes a
 * request URL into the shared AdConfig.requestUrl and runs a LoaderTask for it on a new
 * single-thread executor. setupAdapter binds whatever list AdConfig.latestImages holds, and
 * onResume calls it again on every resume, also rebuilding the grid after a size setting change.
 * openSlideshow hands that list to AdConfig.currentItems and opens the image or message slideshow
 * according to sharePrefix.
 */
package app.ui;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.Activity.MyApplication;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.app.wallpaper.greetings.Activity.SlideMesgActivity;
import com.app.wallpaper.greetings.R;
import com.google.android.gms.common.api.internal.LoaderTask;
import com.google.android.gms.internal.ads.GreetingItemsLoader;
import com.safedk.android.utils.Logger;

import adapter.MixedContentAdapter;

import app.ads.AdConfig;
import app.ads.AdsHelper;

import callbacks.AdLifecycleListener;

import util.StringUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class LatestFragment extends Fragment {



    public MixedContentAdapter adapter;

    public ProgressDialog progressDialog;




    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public AdsHelper errorLogger;

    public String categoryName;

    public String sortOrder;
    public int loadState = 0;



    public LatestFragment() {
        // Required empty public constructor
    }



    // Fragment Lifecycle
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_latest, container, false);



        MyApplication.adsEnabled = false;
        // Built before any setupAdapter call, which reports an empty list or a failed adapter
        // through this helper.
        errorLogger = new AdsHelper(getActivity(), new ActionClickListener(this, 0));
        NavigationDrawerMain.updateVisibility(Boolean.FALSE);
        // Must run before setLayoutManager below, because it is what assigns the layoutManager
        // field.
        setupLayoutManager();
        recyclerView = v.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);


        // The URL is assembled from static AdConfig parts and stored back in that shared field,
        // then extended with a ctype taken from sharePrefix plus vip and auto flags.
        AdConfig.requestUrl = AdConfig.baseUrl+AdConfig.apiPath+AdConfig.apiQuery + "&latest=" + AdConfig.latestParam;
        String querySuffix = StringUtils.concat(StringUtils.concat("&ctype=" + AdConfig.sharePrefix, "&vip"), "&auto");
        AdConfig.requestUrl = StringUtils.concat(new StringBuilder(), AdConfig.requestUrl, querySuffix);

        AdLifecycleListener loadListener = new ActionClickListener(this, 1);
        GreetingItemsLoader loader = new GreetingItemsLoader(getActivity(), loadListener);
        String requestUrl = AdConfig.requestUrl;
        // The listener is told the load has started before the task is queued on the executor.
        loadListener.onStart();
        // Loads the list on a background thread
        Executor executor = Executors.newSingleThreadExecutor();
        executor.execute(new LoaderTask(5, requestUrl, loader, executor));

        return v;
    }
    /**
     * Columns come from adTypeCount when sharePrefix is "P" and from adRetryDelay otherwise;
     * sharePrefix must not be null. With showTutorial set, adTypeCount 2 and maxRetryCount 4 give
     * position % 5 == 4, so positions 4, 9 and 14 span both columns and the rest take one. Without
     * showTutorial every item takes one column.
     */
    public final void setupLayoutManager() {
        if (AdConfig.sharePrefix.equals("P")) {
            layoutManager = new GridLayoutManager(getActivity(), AdConfig.adTypeCount);
            if (AdConfig.showTutorial) {
                layoutManager.setSpanSizeLookup(new GridSpanLookup(AdConfig.maxRetryCount, AdConfig.adTypeCount));
            }
        }
        else
        {
            layoutManager = new GridLayoutManager(getActivity(), AdConfig.adRetryDelay);
            if (AdConfig.showTutorial) {
                layoutManager.setSpanSizeLookup(new GridSpanLookup(AdConfig.adCacheSize, AdConfig.adRetryDelay));
            }
        }

    }

    /**
     * Returns early, logging to both errorLogger and Logcat, when the list is null or empty,
     * leaving any earlier adapter in place. Otherwise it builds a new adapter on each call; if
     * recyclerView is null the adapter stays in the field but is not attached.
     */
    public final void setupAdapter() {
        if (AdConfig.latestImages == null || AdConfig.latestImages.isEmpty()) {
            errorLogger.logError("Fragment_Latest", "setAdapterToListview", "LATEST_ALL_IMAGE is null or empty");
            Log.w("Error:", "Fragment_Latest: LATEST_ALL_IMAGE is null or empty");
            return;
        }
        try {
            // Initialize MixedContentAdapter
            adapter = new MixedContentAdapter(getActivity(), AdConfig.latestImages);
            adapter.itemClickListener = new ActionClickListener(this, 2);
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
            } else {
                Log.e("Error:", "Fragment_Latest: recyclerView is null");
            }
        } catch (IllegalArgumentException e) {
            errorLogger.logError("Fragment_Latest", "setAdapterToListview", e.getMessage());
            Log.e("Error:", "Fragment_Latest: Failed to create adapter: " + e.getMessage());

        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only the adapter's ad view is released here; clearing the reference keeps a later pass
        // from destroying it twice.
        if (adapter != null && adapter.adView != null) {
            adapter.adView.destroy();
            adapter.adView = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AdConfig.latestImages != null) setupAdapter();
        // Once either size has changed in settings the layout manager is rebuilt, because the
        // full-width rows depend on the config read in setupLayoutManager.
        if (AdConfig.imageSizeChanged||AdConfig.messageSizeChanged) {
            setupLayoutManager();
            // onCreateView sets recyclerView before any resume. notifyDataSetChanged lays the
            // existing items out again under the new spans. The size flags are not cleared here,
            // so this repeats on every resume while they stay set.
            recyclerView.setLayoutManager(layoutManager);
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }


    public static void openSlideshow(LatestFragment fragment, int position) {
        // Assigns the same list object, not a copy, so both fields see later changes to it.
        AdConfig.currentItems=AdConfig.latestImages;
        if(AdConfig.sharePrefix.equals("P")){
            Intent intent = new Intent(fragment.getActivity(), SlideImageActivity.class);
            intent.putExtra("POSITION_ID", position);
            startActivityWithLog(fragment, intent);
        }
        else{
            Intent intent = new Intent(fragment.getActivity(), SlideMesgActivity.class);
            intent.putExtra("POSITION_ID", position);
            startActivityWithLog(fragment, intent);
        }

    }

    /**
     * The log line is written before the null check; a null intent starts nothing.
     */
    public static void startActivityWithLog(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }



}// End LatestFragment
