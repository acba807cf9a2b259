/*
 * Shows a two-column grid of photo wallpapers (argument "pos" 0) or live wallpapers and opens the
 * details screen for a picked item. onCreateView inflates the layout. When online and no load is
 * flagged as running, it starts a background list load from a built URL on a single-thread
 * executor. Otherwise it hides the loading view and shows the cached list. In both cases it then
 * sets an adapter over the cached list. The lists live in AdConfig static fields, which
 * ListLoadCallback replaces on item change before calling openDetails, while onDestroyView
 * destroys each adapter's ad view.
 */
package gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import adapter.WallpaperAdapter;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.ads.AdsHelper;

import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;
import com.app.wallpaper.wall4k.R;
import com.google.android.gms.common.api.internal.LoaderTask;
import com.google.android.gms.internal.ads.WallpaperListLoader;
import com.safedk.android.utils.Logger;

import util.StringUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class GalleryFragment extends Fragment
{   public int position;
    public AdsHelper loader;
    public RecyclerView recyclerView;
    public RelativeLayout loadingLayout;
    public View overlay;
    public androidx.recyclerview.widget.GridLayoutManager layoutManager;
    public WallpaperAdapter liveAdapter;
    public WallpaperAdapter photoAdapter;
    public WallpaperListLoader adLoader;

    public GalleryFragment(){
    }

    /**
     * The type "photo" sends wallpaperList and any other string sends liveWallpaperList; s must
     * not be null because equals is called on it.
     */
    public static void openDetails(GalleryFragment fragment,String s,int i)
    {
        if(s.equals("photo"))
        {
            Intent intent = new Intent(fragment.getActivity(), Wallpaper4KDetailsActivity.class);
            intent.putExtra("POSITION", i);
            intent.putExtra("array", AdConfig.wallpaperList);
            intent.putExtra("imgType", s);
            startActivityFromFragment(fragment, intent);
            return;
        } else
        {
            Intent intent = new Intent(fragment.getActivity(), Wallpaper4KDetailsActivity.class);
            intent.putExtra("POSITION", i);
            intent.putExtra("array", AdConfig.liveWallpaperList);
            intent.putExtra("imgType", s);
            startActivityFromFragment(fragment, intent);
            return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(R.layout.fragment_gallery, viewgroup, false);
        AdConfig.interstitialReady = false;
        // Needs an arguments bundle; a missing "pos" key reads as 0, the photo tab.
        position = getArguments().getInt("pos");
        // Mode 0 falls into the photo branch of ListLoadCallback.onItemsChanged.
        loader = new AdsHelper(getActivity(), new ListLoadCallback(this, 0));
        RelativeLayout relativelayout = view.findViewById(R.id.gallery_root);
        overlay = view.findViewById(R.id.gallery_overlay);
        LinearLayout linearlayout = view.findViewById(R.id.gallery_content);
        loadingLayout = view.findViewById(R.id.gallery_loading);
        GridLayoutManager gridlayoutmanager = new GridLayoutManager(getActivity(), 2);
        layoutManager = gridlayoutmanager;
        // With showTutorial set, WallpaperSpanLookup makes every seventh item span both columns.
        if(AdConfig.showTutorial)
            gridlayoutmanager.setSpanSizeLookup(new WallpaperSpanLookup());
        recyclerView = view.findViewById(R.id.gallery_recycler);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        loadingLayout.setVisibility(View.VISIBLE);
        if(loader.isNetworkConnected() && !AdConfig.loadingFlag) {
            adLoader = new WallpaperListLoader(getActivity(), new FragmentHolder(this));
            // The URL is base plus path plus query, then a type suffix; the photo tab's URL ends
            // in "&4k&act=load&type=image".
            String url = (new StringBuilder()).append(AdConfig.baseUrl).append(AdConfig.apiPath).append(AdConfig.apiQuery).toString();
            if(position == 0)
                url = StringUtils.concat(url, "&4k&act=load&type=image");
            else
                url = StringUtils.concat(url, "&4k&act=load&type=live");
            WallpaperListLoader loaderTask = adLoader;
            Executor executor = Executors.newSingleThreadExecutor();
            executor.execute(new LoaderTask(2, url, loaderTask, executor));
        } else
        {
            loadingLayout.setVisibility(View.GONE);
            if(position == 0)
            {
                photoAdapter = new WallpaperAdapter(getContext(), position, AdConfig.wallpaperList);
                recyclerView.setAdapter(photoAdapter);
            } else
            {
                liveAdapter = new WallpaperAdapter(getContext(), position, AdConfig.liveWallpaperList);
                recyclerView.setAdapter(liveAdapter);
            }
        }
        // Runs after either branch, so the adapter set in the offline branch is replaced at once;
        // during a network load the grid already shows the cached list, with click mode 2 for
        // photos and 1 for live.
        if(position == 0)
        {
            photoAdapter = new WallpaperAdapter(getActivity(), position, AdConfig.wallpaperList);
            photoAdapter.callback = new ListLoadCallback(this, 2);
            recyclerView.setAdapter(photoAdapter);
        } else
        {
            liveAdapter = new WallpaperAdapter(getActivity(), position, AdConfig.liveWallpaperList);
            liveAdapter.callback = new ListLoadCallback(this, 1);
            recyclerView.setAdapter(liveAdapter);
        }
        return view;
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Both adapters are null-checked because a fragment creates only the one for its tab.
        if(liveAdapter != null && liveAdapter.adView != null)
        {
            liveAdapter.adView.destroy();
            liveAdapter.adView = null;
        }
        if(photoAdapter != null && photoAdapter.adView != null)
        {
            photoAdapter.adView.destroy();
            photoAdapter.adView = null;
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        int adTypeCount = AdConfig.adTypeCount;
        // The adapter is rebuilt only when the matching list is non-null; a position other than 0
        // or 1 leaves it as is.
        if(position == 0 && AdConfig.wallpaperList != null)
        {
            photoAdapter = new WallpaperAdapter(getActivity(), position, AdConfig.wallpaperList);
            photoAdapter.callback = new ListLoadCallback(this, 2);
            recyclerView.setAdapter(photoAdapter);
        } else
        if(position == 1 && AdConfig.liveWallpaperList != null)
        {
            liveAdapter = new WallpaperAdapter(getActivity(), position, AdConfig.liveWallpaperList);
            liveAdapter.callback = new ListLoadCallback(this, 1);
            recyclerView.setAdapter(liveAdapter);
            return;
        }
    }

    public static void startActivityFromFragment(Fragment fragment, Intent intent)
    {
        // Logs the call first; a null intent is then ignored instead of started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if( intent == null)
            return;
        else {
            fragment.startActivity(intent);
            return;
        }

    }
}
