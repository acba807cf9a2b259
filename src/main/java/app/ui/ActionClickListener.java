/*
 * Acts as several callbacks for LatestFragment at once, with variant choosing what onStart does.
 * onResult either dismisses the progress dialog and builds the adapter, or handles the failure and
 * starts a new GreetingItemsLoader on a single-thread executor. onItemClick copies the tapped
 * item's fields from AdConfig.latestImages into the fragment and sends VIP items that are not yet
 * listed through the rate dialog. onAction then routes "Image", "Mesg" and "reward" to the
 * slideshow.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.Build;

import com.app.wallpaper.greetings.R;
import com.google.android.gms.common.api.internal.LoaderTask;
import com.google.android.gms.internal.ads.GreetingItemsLoader;
import app.wallpaper.details.WallpaperUtils;

import adapter.ItemClickListener;

import app.ads.AdConfig;
import app.ads.AdsHelper;

import callbacks.ActionCallback;
import callbacks.AdLifecycleListener;

import app.version.MultiTypeCallback;

import app.model.KeyValue;
import app.model.WallpaperItem;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ActionClickListener implements ActionCallback, AdLifecycleListener, ItemClickListener {
    public final int variant;
    public final LatestFragment owner;

    public ActionClickListener(LatestFragment fragment, int variant) {
        this.variant = variant;
        this.owner = fragment;
    }

    @Override
    public void onResult(Boolean isLoaded) {
        if (isLoaded.booleanValue()) {
            // Relies on onStart having run with a non-zero variant, since only that path creates
            // progressDialog.
            this.owner.progressDialog.dismiss();
            this.owner.setupAdapter();
            return;
        }
        // On failure a fresh loader is queued with request code 5 and a MultiTypeCallback built
        // from this listener and 28.
        AdsHelper.handleLoadFailure();
        GreetingItemsLoader callback = new GreetingItemsLoader(this.owner.getActivity(), new MultiTypeCallback(this, 28));
        String url = AdConfig.requestUrl;
        Executor executor = Executors.newSingleThreadExecutor();
        executor.execute(new LoaderTask(5, url, callback, executor));
    }

    @Override
    public void onAction(int position, String actionName) {
        // Switching on a null actionName throws NullPointerException; unknown names fall to
        // default and do nothing.
        switch (actionName) {
            case "Image":
                LatestFragment.openSlideshow(this.owner, position);
                return;
            case "Mesg":
                LatestFragment.openSlideshow(this.owner, position);
                return;
            case "reward":
                boolean granted = AdConfig.rewardGranted;
                LatestFragment fragment = this.owner;
                if (granted) {
                    // The unlocked pair is recorded only when the reward was granted, yet the
                    // slideshow opens either way.
                    AdConfig.unlockedItems.add(new KeyValue(fragment.categoryName, fragment.sortOrder));
                }
                LatestFragment.openSlideshow(fragment, position);
                return;
            default:
                return;
        }
    }

    @Override // adapter.ItemClickListener
    public void onItemClick(int position) {
        // position must be a valid index into AdConfig.latestImages; vip, categoryName and
        // imageUrl are copied into loadState, categoryName and sortOrder.
        this.owner.loadState = ((WallpaperItem) AdConfig.latestImages.get(position)).vip;
        this.owner.categoryName = ((WallpaperItem) AdConfig.latestImages.get(position)).categoryName;
        this.owner.sortOrder = ((WallpaperItem) AdConfig.latestImages.get(position)).imageUrl;
        AdsHelper adsHelper = this.owner.errorLogger;
        String category = this.owner.categoryName;
        String typePrefix = this.owner.sortOrder;
        // Throws NullPointerException when errorLogger is null, even though isPairListed itself is
        // static.
        adsHelper.getClass();
        boolean isListed = AdsHelper.isPairListed(category, typePrefix);
        // Only loadState 1 with an unlisted pair is gated; the "reward" tag passed here matches
        // the case handled in onAction.
        if (this.owner.loadState == 1 && !isListed) {
            this.owner.errorLogger.showRateDialog(position, "reward");
        } else {
            LatestFragment.openSlideshow(this.owner, position);
        }
    }

    @Override
    public void onStart() {
        // Variant 0 only runs the multi-window check on API 24 and above; every other variant
        // shows the dialog.
        switch (this.variant) {
            case 0:
                if (Build.VERSION.SDK_INT >= 24) {
                    WallpaperUtils.checkMultiWindowMode(this.owner.getActivity());
                    int columns = AdConfig.adTypeCount;
                    break;
                }
                break;
            default:
                // Non-zero variants show a non-cancellable progress dialog that onResult
                // dismisses.
                this.owner.progressDialog = new ProgressDialog(this.owner.getActivity(), R.style.ProgressDialogTheme);
                this.owner.progressDialog.setIndeterminate(true);
                this.owner.progressDialog.setCancelable(false);
                this.owner.progressDialog.show();
                break;
        }
    }
}
