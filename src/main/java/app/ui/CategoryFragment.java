/*
 * Shows the category list. It picks the P or M cached list from AdConfig.sharePrefix and builds
 * AdConfig.categoryUrl. A non-empty cache is shown at once. An empty cache shows a progress dialog
 * and starts a CategoriesLoader through a LoaderTask on a new single-thread executor, and
 * CategoryLoadState carries the fragment and mode into that callback. setupAdapter can run again
 * later and does nothing but log while no Activity is attached.
 */
package app.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.app.wallpaper.greetings.Activity.MyApplication;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;
import com.app.wallpaper.greetings.R;
import com.google.android.gms.common.api.internal.LoaderTask;
import com.google.android.gms.internal.ads.CategoriesLoader;

import adapter.CategoryAdapter;

import app.ads.AdConfig;
import app.ads.AdsHelper;

import app.version.MultiTypeCallback;

import listeners.ItemClickHandler;

import app.model.ImageInfo;

import util.StringUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CategoryFragment extends Fragment {
    public ListView listView;
    /**
     * An empty page number leaves the cpage parameter with no value in the built URL.
     */
    public String pageNumber = "";
    public ImageInfo categoryList;
    public AdsHelper helper;
    public ProgressDialog progressDialog;

    public final void setupAdapter() {
        // getActivity is null while the fragment is detached; the list then keeps whatever adapter
        // it had.
        if (getActivity() != null) {
            int columns = AdConfig.adTypeCount;
            CategoryAdapter categoryAdapter = new CategoryAdapter(getActivity(), AdConfig.categoryList);
            this.listView.setAdapter(categoryAdapter);
        } else {
            Log.e("Fragment_Category", "Context (Activity) is null, cannot set adapter");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyApplication.adsEnabled = true;
        View fragmentView = inflater.inflate(R.layout.category_view, container, false);
        this.listView = fragmentView.findViewById(R.id.listView_category);
        this.helper = new AdsHelper(getActivity(), new MultiTypeCallback(this, 27));
        this.listView.setOnItemClickListener(new ItemClickHandler(this, 1));
        // sharePrefix must be non-null; "P" gives "&ctype=P" and any other value gives "&ctype=M",
        // and fullParam then becomes "&ctype=P&auto" or "&ctype=M&auto".
        String modeParam = AdConfig.sharePrefix.equals("P") ? "&ctype=P" : "&ctype=M";
        Boolean isPremiumMode = AdConfig.sharePrefix.equals("P");
        // The selected cache becomes the shared list, so its emptiness decides whether a network
        // load is needed.
        AdConfig.categoryList = isPremiumMode ? AdConfig.categoriesP : AdConfig.categoriesM;
        String fullParam = modeParam.concat("&auto");
        // The URL is baseUrl, apiPath, apiQuery and "&catlist&cpage=", followed by the page number
        // and fullParam, giving "...&catlist&cpage=&ctype=P&auto" for the default empty page in P
        // mode.
        AdConfig.categoryUrl = StringUtils.concat(new StringBuilder().append(AdConfig.baseUrl).append(AdConfig.apiPath).append(AdConfig.apiQuery).append("&catlist&cpage="), this.pageNumber, fullParam);
        if (!AdConfig.categoryList.isEmpty()) {
            setupAdapter();
        } else {
            Activity activity = getActivity();
            CategoryLoadState loadState = new CategoryLoadState(this, isPremiumMode, 0);
            CategoriesLoader callback = new CategoriesLoader(activity, loadState);
            String url = AdConfig.categoryUrl;
            // The state was built with id 0 just above, so the progress dialog branch is the one
            // that runs.
            switch (loadState.id) {
                case 0:
                    CategoryFragment fragment = loadState.owner;
                    Activity act = fragment.getActivity();
                    fragment.progressDialog = new ProgressDialog(act, R.style.ProgressDialogTheme);
                    fragment.progressDialog.setIndeterminate(true);
                    fragment.progressDialog.setCancelable(false);
                    fragment.progressDialog.show();
                    break;
                default:
                    break;
            }
            // Each load gets its own executor, which is also handed to the task.
            Executor executor = Executors.newSingleThreadExecutor();
            executor.execute(new LoaderTask(4, url, callback, executor));
        }
        // Hides the drawer element on this screen regardless of list size.
        NavigationDrawerMain.updateVisibility(Boolean.FALSE);
        return fragmentView;
    }
}
