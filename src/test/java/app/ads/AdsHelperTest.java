package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;

import apptest.Content;
import callbacks.ActionCallback;
import com.app.wallpaper.greetings.Activity.MyApplication;
import com.app.wallpaper.wall4k.Activity.Activity4KWallpaper;
import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;
import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsTest;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import contentserver.ContentServer;
import helpers.AppOpenManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsHelperTest {
    private ContentServer server;
    private final List<String> log = new ArrayList<>();
    private final ActionCallback recorder = new ActionCallback() {
        @Override
        public void onAction(int position, String action) {
            log.add(position + action);
        }

        @Override
        public void onStart() {
            log.add("start");
        }
    };

    @Before
    public void setUp() throws Exception {
        server = Content.start();
        AdConfig.admobInterstitialAd = null;
        AdConfig.interstitialAd = null;
        AdConfig.rewardedAd = null;
        AdConfig.interstitialCounter = 0;
        MyApplication.adsEnabled = true;
        AdConfig.showAdsEvery = 2;
        AdConfig.isNativeEnabled = AdConfig.showTutorial = AdConfig.adLoadedFlag = AdConfig.appOpenShown = false;
    }

    @After
    public void tearDown() {
        server.stop();
        InterstitialAd.fill = MaxNativeAdLoader.fill = false;
        AdConfig.appOpenShown = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The 4K screen's banner falls back to a native, then a rectangle; with natives on, the native shows. */
    @Test
    public void bannerAndNativeChosen() {
        Activity4KWallpaper a = Robolectric.buildActivity(Activity4KWallpaper.class).setup().get();
        idle();
        assertEquals(View.GONE, a.bannerLayout.getVisibility());
        assertTrue(AdConfig.bannerFailed);
        assertTrue(a.adContainer.getChildAt(0) instanceof AdView);

        AdConfig.isNativeEnabled = MaxNativeAdLoader.fill = true;
        Activity4KWallpaper b = Robolectric.buildActivity(Activity4KWallpaper.class).setup().get();
        idle();
        assertEquals(View.GONE, b.bannerLayout.getVisibility());
        assertTrue(b.adContainer.getChildAt(0) instanceof MaxNativeAdView);
    }

    /** Every showAdsEvery-th action waits for an ad; no fill or a shown ad both end in the action. */
    @Test
    public void interstitialFrequencyAndNoFill() {
        AdsHelper helper = new AdsHelper(Robolectric.buildActivity(Activity.class).setup().get(), recorder);
        helper.showInterstitialWithFrequency(1, "a", true, false, true);
        assertTrue(helper.progressDialog.isShowing());
        idle();
        helper.showInterstitialWithFrequency(2, "b", true, false, true);
        helper.showInterstitialWithFrequency(3, "c", true, false, false);
        assertEquals(List.of("start", "1a", "2b", "3c"), log);
        assertFalse(helper.progressDialog.isShowing());

        InterstitialAd.fill = true;
        helper.loadAdmobInterstitial();
        idle();
        helper.showInterstitialWithFrequency(4, "d", false, false, true);
        assertEquals(List.of("start", "1a", "2b", "3c", "start", "4d"), log);
        assertNull(AdConfig.admobInterstitialAd);

        helper.showRateDialog(5, "reward");
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView().performClick();
        assertEquals("5reward", log.get(log.size() - 1));
        assertFalse(helper.rewardProgressDialog.isShowing());
        assertFalse(AdConfig.rewardGranted);
    }

    /** Back on the 4K details with the back ad on still finishes the screen when no ad fills. */
    @Test
    public void backAdNoFillStillFinishes() {
        Wallpaper4KDetailsActivity a = Wallpaper4KDetailsTest.open(0);
        AdConfig.adLoadedFlag = AdConfig.vibrateOn = true;
        a.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(a.isFinishing());
        idle();
        assertTrue(a.isFinishing());
    }

    /** The app-open manager shows an app-open ad when a screen comes to the front, not while stopped. */
    @Test
    public void appOpenManager() {
        AdConfig.appOpenShown = true;
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(MyApplication.isAppVisible);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog && shadowOf(loading).hasBeenDismissed());
        controller.pause().stop();
        assertFalse(MyApplication.isAppVisible);
        AppOpenManager.INSTANCE.stop();
        controller.start();
        assertSame(loading, ShadowDialog.getLatestDialog());
    }
}
