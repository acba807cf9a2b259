/*
 * Handles item taps, ad or dialog outcomes and start events for the category item screen.
 * onItemClick copies the tapped item's vip value, category name and image URL into the activity's
 * rewardType, key and value fields. It then opens the item directly, or through an interstitial
 * tagged "item", or through a rate dialog tagged "reward". onAction handles those same two tags
 * and reuses the stored key and value. onResult either lets the activity proceed or switches the
 * endpoint and starts a background reload.
 */
package adapters;

import android.content.Context;
import android.os.Build;

import com.app.wallpaper.greetings.Activity.Activity_CategoryItem;
import com.google.android.gms.common.api.internal.LoaderTask;
import com.google.android.gms.internal.ads.GreetingItemsLoader;
import app.wallpaper.details.WallpaperUtils;

import adapter.ItemClickListener;
import app.ads.AdConfig;
import app.model.KeyValue;
import app.model.WallpaperItem;
import app.version.MultiTypeCallback;
import callbacks.ActionCallback;
import callbacks.AdLifecycleListener;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class CategoryItemCallback implements ActionCallback, AdLifecycleListener, ItemClickListener {

    /**
     * Read only in onStart; the other callbacks behave the same for every mode.
     */
    public final int mode;
    public final Activity_CategoryItem activity;

    public CategoryItemCallback(Activity_CategoryItem activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAction(int position, String action) {
        // Throws NullPointerException for a null action before any comparison is made.
        action.getClass();
        if (!action.equals("reward")) {
            if (action.equals("item")) {
                Activity_CategoryItem.openItem(activity, position);
            }
            // Any action other than "reward" or "item" is ignored.
            return;
        }
        // The key and value pair is recorded only when a reward was granted, but the item opens in
        // either case.
        if (AdConfig.rewardGranted) {
            AdConfig.unlockedItems.add(new KeyValue(activity.key, activity.value));
        }
        Activity_CategoryItem.openItem(activity, position);
    }

    @Override
    public void onItemClick(int position) {
        activity.rewardType = ((WallpaperItem) AdConfig.categoryItems.get(position)).vip;
        WallpaperItem selectedItem = (WallpaperItem) AdConfig.categoryItems.get(position);
        activity.key = selectedItem.categoryName;
        activity.value = selectedItem.imageUrl;
        boolean pairListed = activity.adHelper.isPairListed(activity.key, activity.value);
        // Non-vip items (rewardType other than 1) and pairs the helper already lists skip the
        // reward dialog; for example, rewardType 1 with an unlisted pair reaches showRateDialog.
        if (activity.rewardType != 1 || pairListed) {
            if (AdConfig.adLoadedFlag) {
                Activity_CategoryItem.openItem(activity, position);
                return;
            } else {
                activity.adHelper.showInterstitialWithFrequency(position, "item", true, false, AdConfig.vibrateOn);
                return;
            }
        }
        activity.adHelper.showRateDialog(position, "reward");
    }

    @Override
    public void onResult(Boolean isAdvert) {
        if (isAdvert.booleanValue()) {
            activity.proceed();
            return;
        }
        activity.adHelper.toggleEndpoint();
        MultiTypeCallback itemRewardListener = new MultiTypeCallback(this, 22);
        GreetingItemsLoader endpointService = new GreetingItemsLoader((Context) activity, (AdLifecycleListener) itemRewardListener);
        String endpoint = AdConfig.endpoint;
        Executor poolExecutor = Executors.newSingleThreadExecutor();
        // The executor is handed to the task itself, and a new single-thread executor is created
        // on each false result.
        poolExecutor.execute(new LoaderTask(3, endpoint, endpointService, poolExecutor));
    }

    @Override
    public void onStart() {
        switch (this.mode) {
            case 0: {
                // Multi-window mode exists only from API level 24, so older devices skip the
                // check.
                if (Build.VERSION.SDK_INT >= 24) {
                    WallpaperUtils.checkMultiWindowMode(activity);
                    int adType = AdConfig.adTypeCount;
                }
                break;
            }
        }
    }
}
