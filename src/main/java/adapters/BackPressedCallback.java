/*
 * Handles the system back action for several screens, choosing behaviour by the mode given at
 * construction, which must match the concrete activity class or the cast in that branch throws
 * ClassCastException. Mode 0 shows the home exit dialog, mode 1 finishes the updated screen and
 * moves its task to the back, and mode 2 closes an open navigation drawer. Modes 3 to 6, and any
 * other value, show an interstitial through the screen's ad helper when AdConfig.adLoadedFlag is
 * set. When a branch does not consume the press, it disables itself and re-dispatches so that the
 * dispatcher's next handler or the default finish runs.
 */
package adapters;

import android.text.format.Formatter;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.app.wallpaper.greetings.Activity.Activity_Updated;
import com.app.wallpaper.greetings.Activity.MyApplication;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;
import com.app.wallpaper.greetings.Activity.PinchZoom;
import com.app.wallpaper.greetings.Activity.SetAsWallpaperActivity;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.app.wallpaper.greetings.Activity.SlideMesgActivity;
import com.app.wallpaper.greetings.Fragment.NavigationDrawerFragment;
import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;

import app.ads.AdConfig;

public final class BackPressedCallback extends OnBackPressedCallback {

    /**
     * Activity the callback was registered for; each branch casts it to the class its mode
     * expects.
     */
    public final AppCompatActivity activity;
    /**
     * Selects the branch in handleOnBackPressed: 0 to 6 are explicit cases, and every other value
     * goes to the 4K details branch.
     */
    public final int mode;

    public BackPressedCallback(AppCompatActivity activity, int mode) {
        // Starts enabled so the dispatcher routes back presses here from the very first one.
        super(true);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.mode) {
            case 0: {
                Activity_Home activity = (Activity_Home) appCompatActivity;
                MyApplication myApplication = (MyApplication) activity.getApplication();
                Formatter.formatFileSize(myApplication, myApplication.getCacheSize());
                int adType = AdConfig.adTypeCount;
                // The press is consumed here and this callback does not finish the activity, so
                // leaving the screen depends on the exit dialog.
                activity.adManager.showExitDialog();
                break;
            }
            case 1: {
                Activity_Updated updated = (Activity_Updated) appCompatActivity;
                // Finishing first and then moving the task back sends the whole task to the
                // background instead of revealing an earlier activity in it.
                updated.finish();
                updated.moveTaskToBack(true);
                break;
            }
            case 2: {
                int adType2 = AdConfig.adTypeCount;
                NavigationDrawerMain navigationDrawerMain = (NavigationDrawerMain) appCompatActivity;
                NavigationDrawerFragment navigationDrawerFragment = navigationDrawerMain.navigationFragment;
                DrawerLayout drawerLayout = navigationDrawerFragment.drawerLayout;
                // A null drawer layout is treated like a closed drawer, so the press falls through
                // to the default handling.
                if (drawerLayout != null && drawerLayout.isDrawerOpen(navigationDrawerFragment.drawerView)) {
                    NavigationDrawerFragment navigationDrawerFragment2 = navigationDrawerMain.navigationFragment;
                    navigationDrawerFragment2.drawerLayout.closeDrawer(navigationDrawerFragment2.drawerView);
                    break;
                } else {
                    // Disabling before re-dispatching is required, because while enabled
                    // onBackPressed would call this same method again and loop. The callback stays
                    // disabled afterwards, so later presses skip it unless something re-enables
                    // it.
                    this.setEnabled(false);
                    navigationDrawerMain.getOnBackPressedDispatcher().onBackPressed();
                    break;
                }
            }
            case 3: {
                boolean adLoadedFlag = AdConfig.adLoadedFlag;
                PinchZoom pinchZoom = (PinchZoom) appCompatActivity;
                if (adLoadedFlag) {
                    // Passes position 0 and the tag "back" to the ad helper; the press is consumed
                    // and the screen stays open here.
                    pinchZoom.adHelper.showInterstitialWithFrequency(0, "back", true, false, AdConfig.vibrateOn);
                    break;
                } else {
                    this.setEnabled(false);
                    pinchZoom.getOnBackPressedDispatcher().onBackPressed();
                    break;
                }
            }
            case 4: {
                boolean adLoadedFlag2 = AdConfig.adLoadedFlag;
                SetAsWallpaperActivity setAsWallpaperActivity = (SetAsWallpaperActivity) appCompatActivity;
                if (adLoadedFlag2) {
                    setAsWallpaperActivity.appHelper.showInterstitialWithFrequency(0, "back", true, false, AdConfig.vibrateOn);
                    break;
                } else {
                    this.setEnabled(false);
                    setAsWallpaperActivity.getOnBackPressedDispatcher().onBackPressed();
                    break;
                }
            }
            case 5: {
                boolean adLoadedFlag3 = AdConfig.adLoadedFlag;
                SlideImageActivity slideImageActivity = (SlideImageActivity) appCompatActivity;
                if (adLoadedFlag3) {
                    slideImageActivity.appHelper.showInterstitialWithFrequency(0, "back", true, false, AdConfig.vibrateOn);
                    break;
                } else {
                    this.setEnabled(false);
                    slideImageActivity.getOnBackPressedDispatcher().onBackPressed();
                    break;
                }
            }
            case 6: {
                boolean adLoadedFlag4 = AdConfig.adLoadedFlag;
                SlideMesgActivity slideMesgActivity = (SlideMesgActivity) appCompatActivity;
                if (adLoadedFlag4) {
                    slideMesgActivity.adManager.showInterstitialWithFrequency(0, "back", true, false, AdConfig.vibrateOn);
                    break;
                } else {
                    this.setEnabled(false);
                    slideMesgActivity.getOnBackPressedDispatcher().onBackPressed();
                    break;
                }
            }
            // Any mode outside 0 to 6, such as 7 or -1, lands here and requires a
            // Wallpaper4KDetailsActivity.
            default: {
                boolean adLoadedFlag5 = AdConfig.adLoadedFlag;
                Wallpaper4KDetailsActivity wallpaper4KDetailsActivity = (Wallpaper4KDetailsActivity) appCompatActivity;
                if (adLoadedFlag5) {
                    wallpaper4KDetailsActivity.appUtils.showInterstitialWithFrequency(0, "back", true, false, AdConfig.vibrateOn);
                    break;
                } else {
                    this.setEnabled(false);
                    wallpaper4KDetailsActivity.getOnBackPressedDispatcher().onBackPressed();
                    break;
                }
            }
        }
    }
}
