/*
 * Handles actions and list clicks for SlideImageActivity. onItemClick stores the tapped wishList
 * item's category and URL on the activity, then either opens it or, when its vip value is 1 and
 * its pair is not listed, shows the reward dialog; that dialog reports back through onAction as
 * "reward_suggest", which unlocks the stored pair and opens the item. onAction also closes the
 * screen, unlocks the current image, and opens the set-wallpaper and zoom screens with the
 * activity's saved image URI.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import app.ads.AdConfig;
import app.ads.AdsHelper;
import callbacks.ActionCallback;
import app.listener.ItemListener;
import app.model.KeyValue;
import com.app.wallpaper.greetings.Activity.PinchZoom;
import com.app.wallpaper.greetings.Activity.SetAsWallpaperActivity;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import app.wallpaper.details.WallpaperUtils;
import com.safedk.android.utils.Logger;

public final class SlideCallback implements ActionCallback, ItemListener {
    public final SlideImageActivity activity;

    public SlideCallback(SlideImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int pos, String actionType) {
        try {
            // A null actionType makes the switch throw, and the catch below logs it like any other
            // failure under the "onCloseMethod" label.
            switch (actionType) {

                case "back":
                    activity.finish();
                    break;

                case "reward":
                    // The current image's pair is added only when AdConfig.rewardGranted is set,
                    // but setupThumbnails runs either way.
                    if (AdConfig.rewardGranted) {
                        AdConfig.unlockedItems.add(new KeyValue(activity.category, activity.imageUrl));
                        activity.updateMenuVisibility();
                    }
                    activity.setupThumbnails();
                    break;

                case "reward_suggest":
                    if (AdConfig.rewardGranted) {
                        // extraText and extraTitle were set by onItemClick before it showed the
                        // dialog, so this unlocks the tapped suggestion rather than the slide
                        // currently shown.
                        AdConfig.unlockedItems.add(new KeyValue(activity.extraText, activity.extraTitle));
                    }
                    // The item is opened whether or not the reward was granted.
                    SlideImageActivity.showPosition(activity, pos);
                    break;

                case "setwall":
                    activity.getClass();
                    Intent wallIntent = new Intent(activity, SetAsWallpaperActivity.class);
                    wallIntent.putExtra("WALLPAPER_IMAGE_URI", activity.savedUri);
                    startActivityLogged(activity, wallIntent);
                    break;

                case "zoom":
                    activity.getClass();
                    Intent zoomIntent = new Intent(activity, PinchZoom.class);
                    zoomIntent.putExtra("ZOOM_IMAGE_URI", activity.savedUri);
                    startActivityLogged(activity, zoomIntent);
                    break;

                default:
                    Log.w("SlideImageActivity", "Unknown type: ".concat(actionType));
                    break;

            }
        } catch (Exception e) {
            activity.appHelper.logError("SlideImageActivity", "onCloseMethod", e.getMessage());
        }
    }

    @Override
    public void onItemClick(int pos) {
        // pos must be a valid wishList index; unlike onAction this method has no catch, so an
        // out-of-range pos throws to its caller.
        int vip = AdConfig.wishList.get(pos).vip;
        activity.saveCount = vip;
        activity.extraText = AdConfig.wishList.get(pos).categoryName;
        String imageUrl = AdConfig.wishList.get(pos).imageUrl;
        activity.extraTitle = imageUrl;
        activity.appHelper.getClass();
        boolean unlocked = AdsHelper.isPairListed(activity.extraText, imageUrl);
        // Locked items that were not unlocked yet need a reward first
        if (activity.saveCount == 1 && !unlocked) {
            // The dialog's callback comes back as "reward_suggest", handled in onAction.
            activity.appHelper.showRateDialog(pos, "reward_suggest");
        } else {
            SlideImageActivity.showPosition(activity, pos);
        }
    }

    public void onStart() {
        int level = Build.VERSION.SDK_INT;
        // The multi-window check runs only on API level 24 and above.
        if (level >= 24) {
            WallpaperUtils.checkMultiWindowMode(activity);
            int count = AdConfig.adTypeCount;
        }
    }

    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped without starting anything; the log line is written before this
        // check, so it appears even then.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
