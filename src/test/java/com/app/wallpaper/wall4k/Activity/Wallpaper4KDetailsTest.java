/*
 * Opens the 4K wallpaper details screen on the wallpaper list served by the local content server
 * and checks its view, download, share and set counters, the locked overlay and the info bottom
 * sheet. It also covers setting the wallpaper, saving to MediaStore, sharing through a content
 * provider and unlocking through a rewarded ad. setUp and tearDown reset the static ad state in
 * AdConfig, MyApplication and RewardedAd, so one test's fill or reward does not carry into the
 * next.
 */
package com.app.wallpaper.wall4k.Activity;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import app.ads.AdConfig;
import com.app.wallpaper.greetings.Activity.MyApplication;
import apptest.Content;
import com.app.wallpaper.wall4k.R;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.common.api.internal.LoaderTask;
import com.google.android.gms.internal.ads.WallpaperListLoader;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import contentserver.ContentServer;
import model.WallpaperItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Wallpaper4KDetailsTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = Content.start();
        AdConfig.rewardedAd = null;
        AdConfig.rewardGranted = AdConfig.adLoadedFlag = false;
        MyApplication.adsEnabled = true;
    }

    @After
    public void tearDown() {
        server.stop();
        // RewardedAd.fill is static; leaving it true would let later tests load a rewarded ad.
        RewardedAd.fill = false;
    }

    /** Opens the details of the stand-in's photo list (read by the gallery's own loader) at position. */
    public static Wallpaper4KDetailsActivity open(int position) {
        WallpaperListLoader loader = new WallpaperListLoader(null, null);
        // apply parses the fetched response and fills loader.wallpapers.
        loader.apply(LoaderTask.fetch(AdConfig.baseUrl + AdConfig.apiPath + AdConfig.apiQuery + "&4k&act=load&type=image"));
        AdConfig.wallpaperList = loader.wallpapers;
        // The same list goes into AdConfig.wallpaperList and into the intent extra, so the unlock
        // test can read the item's state from the static list.
        Intent intent = new Intent().putExtra("POSITION", position).putExtra("array", loader.wallpapers).putExtra("imgType", "photo");
        return Robolectric.buildActivity(Wallpaper4KDetailsActivity.class, intent).setup().get();
    }

    private static String text(TextView view) {
        return ((TextView) view).getText().toString();
    }

    /** Counters count each view, paging moves to the next wallpaper, the sheet toggles, set, download and share work. */
    @Test
    public void countersPagingSheetSetDownloadShare() throws Exception {
        Wallpaper4KDetailsActivity a = open(0);
        // Counters arrive asynchronously, hence the waits. Item 0 shows 13 on its first view and
        // 14 on its second, and item 2 shows 15.
        Content.await(() -> text(a.viewCountView).equals("13"));
        a.viewPager.setCurrentItem(2);
        assertEquals("3", a.wallpaperId);
        // Item 2, with id 3, is locked, so its overlay shows; item 0 is not locked.
        assertEquals(View.VISIBLE, a.lockedOverlay.getVisibility());
        Content.await(() -> text(a.viewCountView).equals("15"));
        a.viewPager.setCurrentItem(0);
        assertEquals(View.GONE, a.lockedOverlay.getVisibility());
        Content.await(() -> text(a.viewCountView).equals("14"));
        assertEquals("3", text(a.downloadCountView));

        a.infoButton.performClick();
        // The sheet changes state through a settle animation, so a second of fake time is run
        // before each state check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, a.bottomSheet.getState());
        a.findViewById(R.id.bottom_sheet_toggle).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, a.bottomSheet.getState());

        a.setWallpaperButton.performClick();
        assertTrue(a.choiceDialog.isShowing());
        // Choice 2 is expected to set both the lock-screen and the home-screen wallpaper.
        a.choiceDialog.getListView().performItemClick(null, 2, 0);
        WallpaperManager manager = WallpaperManager.getInstance(a);
        Content.await(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK) != null
                && shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);

        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The download's insert is expected to get row id 1, so its bytes reach saved.
        shadowOf(a.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        a.downloadButton.performClick();
        Content.await(() -> "Download Wallpaper Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.size() > 0);

        // A one-byte file cached for whatever sat at this list position before is not what is shared.
        Files.write(new File(a.getExternalCacheDir(), "image_" + a.currentPosition + ".png").toPath(), new byte[]{1});
        a.shareButton.performClick();
        Content.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI of the app's file provider, and its bytes are read back
        // through the content resolver.
        assertEquals("com.TopIdeaDesign.Bengali.GoodMorningGoodNight.WishesMessages.provider", uri.getAuthority());
        assertNotEquals(1, a.getContentResolver().openInputStream(uri).readAllBytes().length);
        // The share and set counters are awaited as 1 and 2 after the share above.
        Content.await(() -> text(a.shareCountView).equals("1") && text(a.setsCountView).equals("2"));
    }

    /** A locked wallpaper shows locked until the stand-in's rewarded ad grants the reward. */
    @Test
    public void lockedItemUnlocksThroughReward() {
        Wallpaper4KDetailsActivity a = open(2);
        // Position 2 opens locked, with download disabled until it is unlocked.
        assertEquals(View.VISIBLE, a.lockedOverlay.getVisibility());
        assertFalse(a.downloadButton.isEnabled());
        // fill makes the next rewarded load succeed, so loadAdmobRewardAd sets
        // AdConfig.rewardedAd.
        RewardedAd.fill = true;
        a.appUtils.loadAdmobRewardAd();
        Content.await(() -> AdConfig.rewardedAd != null);
        a.lockedOverlay.performClick();
        // The overlay opens a dialog whose custom view grants the reward when clicked. Afterwards
        // the list item is unlocked, download is enabled and the choice dialog opens.
        View watch = shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
        watch.performClick();
        assertTrue(((WallpaperItem) AdConfig.wallpaperList.get(2)).unlocked);
        assertEquals(View.GONE, a.lockedOverlay.getVisibility());
        assertTrue(a.downloadButton.isEnabled());
        assertTrue(a.choiceDialog.isShowing());
    }
}
