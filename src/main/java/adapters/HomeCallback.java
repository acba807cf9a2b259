/*
 * Routes actions from the home screen's lists to other screens. onItemsChanged publishes the
 * tapped list to AdConfig.wallpaperList and opens the 4K details screen at the tapped position.
 * onAction maps each action string to the 4K wallpaper pager, the gallery, a category screen fed
 * by a pair of lists, or today's slideshow. onStart runs the multi-window check on API 24 and
 * above, and both intents built here are started through startActivitySafely.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.app.wallpaper.wall4k.Activity.Activity4KWallpaper;
import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;
import app.wallpaper.details.WallpaperUtils;
import com.safedk.android.utils.Logger;

import adapter.ItemsCallback;
import app.ads.AdConfig;
import callbacks.ActionCallback;

import java.util.ArrayList;

public final class HomeCallback implements ActionCallback, ItemsCallback {

    public final Activity_Home activity;

    public HomeCallback(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onItemsChanged(ArrayList items, int position) {
        // Replaces the shared list for every reader of AdConfig.wallpaperList before the new
        // screen starts.
        AdConfig.wallpaperList = items;
        int state = Activity_Home.homeState;
        Activity_Home activity = this.activity;
        Intent intent = new Intent(activity, Wallpaper4KDetailsActivity.class);
        intent.putExtra("POSITION", position);
        // The ArrayList goes in as a Serializable extra, so its elements must be serializable for
        // the launch to succeed.
        intent.putExtra("array", items);
        intent.putExtra("imgType", "photo");
        startActivitySafely(activity, intent);
    }

    @Override
    public void onAction(int position, String action) {
        Intent intent;
        // A null action throws NullPointerException here, before the switch is reached.
        action.getClass();
        Activity_Home activity = this.activity;
        switch (action) {
            case "4kwall":
                int state = Activity_Home.homeState;
                intent = new Intent(activity, (Class<?>) Activity4KWallpaper.class);
                intent.putExtra("viewpager_pos", position);
                startActivitySafely(activity, intent);
                return;
            // "gallery" and "open" lead to the same call.
            case "gallery":
                activity.adManager.openActivity("gallery");
                return;
            case "open":
                activity.adManager.openActivity("gallery");
                return;
            case "imgHoliday":
                // Image categories pass "P" and message categories pass "M", each with a title and
                // two lists taken from shared state or from the activity.
                Activity_Home.openCategoryItem(activity, "P", "Holiday Wishes", AdConfig.pathList, AdConfig.queueList);
                return;
            case "imgRec":
                Activity_Home.openCategoryItem(activity, "P", "Recommended for you", AdConfig.recentList, AdConfig.sentList);
                return;
            case "msgHoliday":
                Activity_Home.openCategoryItem(activity, "M", "Holiday Messages", AdConfig.holidayMessages, activity.pendingItems);
                return;
            case "imgLifestyle":
                Activity_Home.openCategoryItem(activity, "P", "Lifestyle Wishes", AdConfig.lifestyleItems, AdConfig.queueList);
                return;
            case "msgRec":
                Activity_Home.openCategoryItem(activity, "M", "Recommended for you", AdConfig.recommendedMessages, activity.pendingItems);
                return;
            case "imgRecGA":
                Activity_Home.openCategoryItem(activity, "P", "Afternoon Wishes", AdConfig.uploadList, AdConfig.afternoonItems);
                return;
            case "imgRecGM":
                Activity_Home.openCategoryItem(activity, "P", "Morning Wishes", AdConfig.tagList, AdConfig.morningItems);
                return;
            case "imgRecGE":
                Activity_Home.openCategoryItem(activity, "P", "Evening Wishes", AdConfig.viewList, AdConfig.eveningItems);
                return;
            case "today":
                Activity_Home.openSlideshow(activity, position, "today");
                return;
            case "imgRecGN":
                Activity_Home.openCategoryItem(activity, "P", "Goodnight Wishes", AdConfig.writeList, AdConfig.nightItems);
                return;
            // Unknown action strings are ignored.
            default:
                return;
        }
    }

    @Override
    public void onStart() {
        if (Build.VERSION.SDK_INT >= 24) {
            WallpaperUtils.checkMultiWindowMode(this.activity);
            int adCount = AdConfig.adTypeCount;
        }
    }

    /**
     * Logs a fixed trace line on every call and then starts the intent from the given context; a
     * null intent is dropped without an error.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        } else {
            context.startActivity(intent);
        }
    }
}
