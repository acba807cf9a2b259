package app.ads;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;

import apptest.Content;
import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.app.wallpaper.greetings.Activity.MyApplication;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;
import com.app.wallpaper.greetings.R;
import com.app.wallpaper.wall4k.Activity.Activity4KWallpaper;
import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;
import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsTest;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsHelperTest {
    /**
     * Each test gets a fresh folder for the restarted server's files.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = Content.start();
        // Ad state lives in static AdConfig fields shared by every test, so each test resets the
        // ads, counter and flags first.
        AdConfig.admobInterstitialAd = null;
        AdConfig.interstitialAd = null;
        AdConfig.interstitialCounter = 0;
        // With a counter of 0 and every 2, the splash's ad uses the first count, so on Home every
        // second tap waits for an ad.
        AdConfig.showAdsEvery = 2;
        AdConfig.bannerFailed = AdConfig.showTutorial = AdConfig.adLoadedFlag = AdConfig.appOpenShown = false;
    }

    @After
    public void tearDown() {
        server.stop();
        // Fill switches are static and would carry into the next test.
        InterstitialAd.fill = MaxNativeAdLoader.fill = false;
        AdConfig.appOpenShown = false;
    }

    private static void idle() {
        // Runs the queued main-looper tasks, so posted ad callbacks and delayed runnables finish
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Boots from the splash against the stand-in serving the flag string flags, and opens Home. */
    private Activity_Home home(String flags) throws Exception {
        // Swaps the served flags digits for the given string, then boots through the splash.
        server = Content.restart(server, temp.newFolder(), "flags=\\d+", "flags=" + flags);
        return Content.home();
    }

    private static Activity4KWallpaper open4K(Activity_Home home) {
        home.findViewById(R.id.home_4k).performClick();
        // The tap may start the screen only after an ad step, so this waits until an intent is
        // queued.
        Content.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        // Built from the intent Home started, so its extras match a real launch.
        Activity4KWallpaper a = Robolectric.buildActivity(Activity4KWallpaper.class, shadowOf(home).getNextStartedActivity()).setup().get();
        idle();
        return a;
    }

    /** The server's flag 3 picks the 4K screen's ad: MAX's native, else the AdMob banner falling back to a native, then a rectangle. */
    @Test
    public void bannerAndNativeChosen() throws Exception {
        MaxNativeAdLoader.fill = true;
        Activity4KWallpaper a = open4K(home("1111130000"));
        assertFalse(AdConfig.bannerFailed);
        assertTrue(a.adContainer.getChildAt(0) instanceof MaxNativeAdView);

        MaxNativeAdLoader.fill = false;
        // Only the fourth digit differs from the first run (0 instead of 1), which moves to the
        // banner path.
        Activity4KWallpaper b = open4K(home("1110130000"));
        assertTrue(AdConfig.bannerFailed);
        assertTrue(b.adContainer.getChildAt(0) instanceof AdView);
    }

    /** Every showAdsEvery-th tap on Home (the splash's ad took the first) waits for an ad; no fill or a shown ad both open the screen. */
    @Test
    public void interstitialFrequencyAndNoFill() throws Exception {
        Activity_Home home = home("1110130000");
        View button = home.findViewById(R.id.home_4k);
        button.performClick();
        // First tap on Home: the splash already took the count, so the screen opens at once.
        assertNotNull(shadowOf(home).getNextStartedActivity());
        button.performClick();
        // Second tap reaches showAdsEvery, so the progress dialog shows and nothing has started
        // yet.
        assertTrue(home.adManager.progressDialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        // No fill: once the looper runs, the dialog closes and the screen still opens.
        idle();
        assertFalse(home.adManager.progressDialog.isShowing());
        assertNotNull(shadowOf(home).getNextStartedActivity());

        // With fill on, this tap lets an ad load. The next tap uses it up, leaving the field null,
        // and the screen still opens.
        InterstitialAd.fill = true;
        button.performClick();
        idle();
        shadowOf(home).clearNextStartedActivities();
        button.performClick();
        assertNull(AdConfig.admobInterstitialAd);
        assertNotNull(shadowOf(home).getNextStartedActivity());
    }

    /** Back on the 4K details with the back ad on still finishes the screen when no ad fills. */
    @Test
    public void backAdNoFillStillFinishes() {
        Wallpaper4KDetailsActivity a = Wallpaper4KDetailsTest.open(0);
        // Both flags on send back through the ad path instead of finishing at once.
        AdConfig.adLoadedFlag = AdConfig.vibrateOn = true;
        a.getOnBackPressedDispatcher().onBackPressed();
        // Not finished until the looper delivers the no-fill result.
        assertFalse(a.isFinishing());
        idle();
        assertTrue(a.isFinishing());
    }

    /** The drawer screen (its favourites start the manager) gets the app-open ad as it comes to the front, not after its pause stopped the manager. */
    @Test
    public void appOpenManager() {
        AdConfig.appOpenShown = true;
        ActivityController<NavigationDrawerMain> controller = Robolectric.buildActivity(NavigationDrawerMain.class).setup();
        // The latest dialog is the drawer's loading dialog, which must already be dismissed after
        // setup.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog && shadowOf(loading).hasBeenDismissed());
        controller.pause().stop();
        // The only started screen has stopped, so the count is 0 and the app is not visible.
        assertFalse(MyApplication.isAppVisible);
        controller.start();
        assertTrue(MyApplication.isAppVisible);
        // No newer dialog appeared on return, because the pause had stopped the manager.
        assertSame(loading, ShadowDialog.getLatestDialog());
    }
}
