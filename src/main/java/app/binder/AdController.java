/*
 * Turns the server's app-info reply into static AdConfig fields and passes the outcome on. apply
 * takes the first object of the "APP_INFO" array, copies the flag string, the update fields and
 * the URLs, and turns each named JSON array into an item list through GreetingItemsLoader.items.
 * It returns true only when every key was read; any exception gives false. accept hands that
 * boolean to the listener unchanged. getAppSetIdInfo keeps a random UUID in the "app_set"
 * preferences and returns it as a completed Task.
 */
package app.binder;

import android.content.SharedPreferences;

import adapters.SplashCallback;

import app.ads.AdConfig;

import com.app.wallpaper.greetings.Activity.Activity_Splash;
import com.google.android.gms.internal.ads.GreetingItemsLoader;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * The splash's app-info loader (run by AppInfoRequest): reads the {"APP_INFO":[{...}]} reply into
 * AdConfig (the feature-flag string, the update flag with its text and page, the today list, the
 * home rows and their suggestion strips, the message rows), then reports the result to its
 * SplashCallback on the main thread.
 */
public final class AdController implements Function<String, Boolean>, Consumer<Boolean> {
    public final Activity_Splash activity;
    public final SplashCallback listener;

    public AdController(Activity_Splash activity, SplashCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public Boolean apply(String reply) {
        try {
            // getJSONObject(0) throws when "APP_INFO" is empty, so an empty array ends in false
            // rather than partial data.
            JSONObject info = new JSONObject(reply).getJSONArray("APP_INFO").getJSONObject(0);
            AdConfig.versionCodeValue = info.getString("flags");
            // Only the exact value "1" shows the update screen; "0", "true" or any other text
            // leaves it off.
            AdConfig.isUpdateShown = info.getString("update").equals("1");
            AdConfig.updateText = info.getString("update_text");
            AdConfig.updateUrl = info.getString("update_url");
            AdConfig.privacyPolicyUrl = info.getString("privacy_url");
            AdConfig.moreAppsUrl = info.getString("more_apps_url");
            AdConfig.favoriteList = GreetingItemsLoader.items(info.getJSONArray("today"));
            AdConfig.tagList = GreetingItemsLoader.items(info.getJSONArray("imgRecGM"));
            AdConfig.uploadList = GreetingItemsLoader.items(info.getJSONArray("imgRecGA"));
            AdConfig.viewList = GreetingItemsLoader.items(info.getJSONArray("imgRecGE"));
            AdConfig.writeList = GreetingItemsLoader.items(info.getJSONArray("imgRecGN"));
            AdConfig.pathList = GreetingItemsLoader.items(info.getJSONArray("imgHoliday"));
            AdConfig.lifestyleItems = GreetingItemsLoader.items(info.getJSONArray("imgLifestyle"));
            AdConfig.recentList = GreetingItemsLoader.items(info.getJSONArray("imgRec"));
            AdConfig.holidayMessages = GreetingItemsLoader.items(info.getJSONArray("msgHoliday"));
            AdConfig.recommendedMessages = GreetingItemsLoader.items(info.getJSONArray("msgRec"));
            AdConfig.queueList = GreetingItemsLoader.items(info.getJSONArray("sugHoliday"));
            AdConfig.sentList = GreetingItemsLoader.items(info.getJSONArray("sugRec"));
            AdConfig.morningItems = GreetingItemsLoader.items(info.getJSONArray("sugGM"));
            AdConfig.afternoonItems = GreetingItemsLoader.items(info.getJSONArray("sugGA"));
            AdConfig.eveningItems = GreetingItemsLoader.items(info.getJSONArray("sugGE"));
            AdConfig.nightItems = GreetingItemsLoader.items(info.getJSONArray("sugGN"));
            return true;
        } catch (Exception e) {
            // Fields assigned before the failing key keep their new values; only the ones after it
            // stay as they were.
            return false;
        }
    }

    @Override
    public void accept(Boolean loaded) {
        // The listener decides what happens next; for the splash, false starts the retry or the
        // error dialog.
        listener.onResult(loaded);
    }

    /**
     * The app-scoped id (kept in the app's preferences) as a finished task.
     */
    public Task getAppSetIdInfo() {
        SharedPreferences prefs = activity.getSharedPreferences("app_set", 0);
        // The first call creates and stores the id, and every later call returns that same UUID
        // string.
        if (!prefs.contains("id")) {
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so the read below already sees the new id.
            prefs.edit().putString("id", UUID.randomUUID().toString()).apply();
        }
        return Tasks.forResult(prefs.getString("id", ""));
    }
}
