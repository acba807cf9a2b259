/*
 * Runs the splash activity against the local content server and checks where it leads. A good load
 * reaches Home, and failed loads retry from fallbackUrl and then show an error dialog.
 * Activity_Updated opens when the info asks for an update, and the flag string is turned into
 * AdConfig fields. Each test builds its own splash, and next() waits for and consumes the intent
 * it starts.
 */
package com.app.wallpaper.greetings.Activity;

import android.content.Intent;
import android.widget.TextView;

import adapters.SplashCallback;
import app.ads.AdConfig;
import apptest.Content;
import com.app.wallpaper.greetings.R;
import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;


import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Gives outdatedAppOpensUpdated a fresh folder for Content.restart, deleted after each test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = Content.start();
        // Both fields are cleared, so startReachesHome's true values must come from this splash
        // run.
        AdConfig.vibrateOn = AdConfig.adsInitialized = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent next(Activity_Splash splash) {
        Content.await(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        return Shadows.shadowOf(splash).getNextStartedActivity();
    }

    /**
     * The ten flags are read in a fixed order, so one array comparison checks every character of
     * the flag string.
     */
    private static boolean[] flags() {
        return new boolean[]{AdConfig.isFirstLaunch, AdConfig.isSoundEnabled, AdConfig.vibrateOn, AdConfig.darkMode,
                AdConfig.premiumUser, AdConfig.offlineMode, AdConfig.bannerReady, AdConfig.showTutorial,
                AdConfig.adLoadedFlag, AdConfig.appOpenShown};
    }

    /** The start loads the info, runs the consent flow into the ad SDKs, applies the flags, opens Home. */
    @Test
    public void startReachesHome() {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        assertEquals(Activity_Home.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(AdConfig.vibrateOn);
        assertTrue(AdConfig.adsInitialized);
        assertTrue(splash.isFinishing());
    }

    /** A failed load retries once from fallbackUrl; when that fails too the error dialog shows. */
    @Test
    public void failedLoadRetriesFallbackThenShowsError() throws Exception {
        // baseUrl still names the server from setUp and becomes the fallback, while
        // Content.start().stop() is used to make the first load fail.
        String live = AdConfig.baseUrl;
        Content.start().stop();
        AdConfig.fallbackUrl = live;
        assertEquals(Activity_Home.class.getName(),
                next(Robolectric.buildActivity(Activity_Splash.class).setup().get()).getComponent().getClassName());

        // A second failed start is expected to end at the err_getting_data dialog with no activity
        // started.
        Content.start().stop();
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        String error = splash.getString(R.string.err_getting_data);
        Content.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && error.contentEquals(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
    }

    /** An info record with update=1 opens Activity_Updated, which shows the text and opens the update page. */
    @Test
    public void outdatedAppOpensUpdated() throws Exception {
        // Content.restart returns the new server; keeping it in server lets tearDown stop that
        // one.
        server = Content.restart(server, temp.newFolder(), "\tupdate=0", "\tupdate=1");
        Intent next = next(Robolectric.buildActivity(Activity_Splash.class).setup().get());
        assertEquals(Activity_Updated.class.getName(), next.getComponent().getClassName());
        Activity_Updated updated = Robolectric.buildActivity(Activity_Updated.class, next).setup().get();
        assertEquals("A new version is out: please update the app.", ((TextView) updated.findViewById(R.id.update_text)).getText().toString());
        updated.findViewById(R.id.update_button).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.app.wallpaper.greetings",
                Shadows.shadowOf(updated).getNextStartedActivity().getDataString());
    }

    /** Each character of the flag string sets its own flag; a non-digit theme character throws. */
    @Test
    public void eachFlagCharacterSetsItsFlag() {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        next(splash);
        SplashCallback callback = (SplashCallback) splash.appHelper.listener;
        // Cleared first so that their expected true values come from this initSdks call.
        AdConfig.offlineMode = AdConfig.bannerReady = false;
        AdConfig.versionCodeValue = "0101021111";
        callback.initSdks();
        // For 0101021111 the expected flags are false, true, false, true, false, true, false,
        // true, true, true. The sixth character, 2, also gives themeIndex 2.
        assertArrayEquals(new boolean[]{false, true, false, true, false, true, false, true, true, true}, flags());
        assertEquals(2, AdConfig.themeIndex);
        // Here the sixth character is x, which is expected to make initSdks throw
        // NumberFormatException.
        AdConfig.versionCodeValue = "11101x0000";
        assertThrows(NumberFormatException.class, callback::initSdks);
    }
}
