/*
 * Robolectric tests of Activity_CategoryItem, the grid of one category's items loaded from the
 * local content server. setUp fixes the static AdConfig state: category "1" named "Good Morning",
 * prefix "P", a premium user, ads enabled and no unlocked items. It then builds the screen and
 * waits for its adapter. The tests cover opening free and locked tiles through the reward dialog,
 * ad slot recycling, a rewarded ad that fails to show, and the retry on fallbackUrl. tile scrolls
 * to a position and waits for its holder; opened waits for and removes the next started intent, so
 * each call returns a new one.
 */
package com.app.wallpaper.greetings.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import adapter.NativeAdViewHolder;
import adapter.ImageViewHolder;
import adapter.MixedContentAdapter;
import app.ads.AdConfig;
import app.ads.AdsHelper;
import app.ads.RewardedContentCallback;
import app.model.WallpaperItem;
import apptest.Content;
import com.app.wallpaper.greetings.R;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import contentserver.ContentServer;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryItemTest {
    private ContentServer server;
    private Activity_CategoryItem screen;

    @Before
    public void setUp() throws Exception {
        server = Content.start();
        // Pairs unlocked by an earlier test would make the locked tile skip its dialog.
        AdConfig.unlockedItems.clear();
        AdConfig.rewardedAd = null;
        AdConfig.interstitialCounter = 1;
        MyApplication.adsEnabled = true;
        AdConfig.showTutorial = AdConfig.darkMode = false;
        // The grid tests run as a premium user; only the rewarded-ad test turns this off.
        AdConfig.premiumUser = true;
        AdConfig.selectedCategoryId = "1";
        AdConfig.selectedCategoryName = "Good Morning";
        AdConfig.sharePrefix = "P";
        screen = Robolectric.buildActivity(Activity_CategoryItem.class).setup().get();
        Content.await(() -> screen.recyclerView.getAdapter() != null);
    }

    @After
    public void tearDown() {
        // These static fill flags decide whether a reward is granted, so they are reset for later
        // tests.
        RewardedAd.fill = MaxRewardedAd.fill = false;
        AdConfig.showTutorial = AdConfig.consentRequired = false;
        server.stop();
    }

    private Intent opened() {
        Content.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent, so the next call to opened waits for a fresh
        // start.
        return shadowOf(screen).getNextStartedActivity();
    }

    private ImageViewHolder tile(int position) {
        // Positions off screen have no holder until the grid scrolls to them.
        screen.recyclerView.scrollToPosition(position);
        Content.await(() -> screen.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return (ImageViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * The category's grid from the stand-in: a free item opens; a locked new one opens after the dialog, but
     * only a granted reward unlocks its own pair, which then shows as viewed and skips the dialog; a greeting's
     * tile rebound to a plain image drops the greeting's text.
     */
    @Test
    public void gridOpensFreeItemsAndLockedOnesAfterReward() {
        // The served category gives the adapter 8 items.
        assertEquals(8, screen.recyclerView.getAdapter().getItemCount());
        tile(2).thumbnail.performClick();
        Intent slide = opened();
        assertEquals(SlideImageActivity.class.getName(), slide.getComponent().getClassName());
        assertEquals(2, slide.getIntExtra("POSITION_ID", -1));
        assertEquals("green.png", ((WallpaperItem) AdConfig.currentItems.get(2)).imageUrl);

        // The locked tile is tried twice: without a reward it still opens but stays locked, with a
        // reward it opens and is unlocked.
        for (boolean reward : new boolean[] {false, true}) {
            tile(5).thumbnail.performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Locked item", shadowOf(dialog).getTitle().toString());
            // While the lock dialog is up, no activity has been started yet.
            assertNull(shadowOf(screen).peekNextStartedActivity());
            RewardedAd.fill = MaxRewardedAd.fill = reward;
            ((Button) shadowOf(dialog).getView()).performClick();
            assertEquals(5, opened().getIntExtra("POSITION_ID", -1));
            // Only a granted reward lists the pair of this category and this image.
            assertEquals(reward, AdsHelper.isPairListed("Good Morning", "purple.png"));
        }
        // The unlock is bound to both parts of the pair: the same image in another category and
        // another image in this category stay locked.
        assertFalse(AdsHelper.isPairListed("Good Night", "purple.png") || AdsHelper.isPairListed("Good Morning", "red.png"));
        // Rebinding makes the tile read the unlocked state again, so the badge shows as viewed.
        screen.recyclerView.getAdapter().bindViewHolder(tile(5), 5);
        assertEquals(R.drawable.badge_viewed, shadowOf(tile(5).badge.getDrawable()).getCreatedFromResId());
        tile(5).thumbnail.performClick();
        assertEquals(5, opened().getIntExtra("POSITION_ID", -1));
        // String.valueOf copes with a latest dialog whose title is null.
        assertNotEquals("Locked item", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));

        ImageViewHolder greeting = tile(0);
        // Once loaded, the greeting tile at position 0 shows exactly one of the three text rows;
        // rebinding it to position 1, a plain image, must hide all three.
        Content.await(() -> shownRows(greeting) == 1);
        screen.recyclerView.getAdapter().bindViewHolder(greeting, 1);
        assertEquals(0, shownRows(greeting));
    }

    /**
     * Counts how many of the three text rows are visible, from 0 to 3.
     */
    private static int shownRows(ImageViewHolder holder) {
        int shown = 0;
        for (View row : new View[] {holder.likesRow, holder.commentsRow, holder.sharesRow}) {
            if (row.getVisibility() == View.VISIBLE) shown++;
        }
        return shown;
    }

    /** With consent required, recycling an ad slot whose banner a later slot has taken leaves that banner. */
    @Test
    public void recycledAdSlotLeavesBannerOfLaterSlot() {
        // Turned on after setUp built the screen, so only the ad slot bindings below see them.
        AdConfig.showTutorial = AdConfig.consentRequired = true;
        MixedContentAdapter adapter = (MixedContentAdapter) screen.recyclerView.getAdapter();
        NativeAdViewHolder second = (NativeAdViewHolder) Content.recycleFirstOfTwoAdSlots(screen.recyclerView);
        assertNotNull(adapter.adView);
        assertSame(second.adContainer, adapter.adView.getParent());
    }

    /** An AdMob rewarded ad that fails to show, for a non-premium user, closes the reward's progress dialog; the item opens. */
    @Test
    public void rewardedAdFailingToShowClosesProgressDialog() {
        // A non-premium user goes through the rewarded ad instead of opening the item directly.
        AdConfig.premiumUser = false;
        RewardedAd.fill = true;
        screen.adHelper.loadAdmobRewardAd();
        // The ad loads asynchronously and is stored in AdConfig.rewardedAd when ready.
        Content.await(() -> AdConfig.rewardedAd != null);
        tile(5).thumbnail.performClick();
        ((Button) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).performClick();
        // The first show succeeds and item 5 opens.
        assertEquals(5, opened().getIntExtra("POSITION_ID", -1));
        // The stand-in's show always succeeds: with the same progress dialog up again, the show fails instead.
        ProgressDialog progress = screen.adHelper.rewardProgressDialog;
        progress.show();
        // The callback is built for the same helper and position 5; its failure path must dismiss
        // the progress dialog and still open item 5.
        new RewardedContentCallback(screen.adHelper, 5, "reward").onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
        assertFalse(progress.isShowing());
        assertEquals(5, opened().getIntExtra("POSITION_ID", -1));
    }

    /** A failed load retries once on the other server; when that fails too the screen closes. */
    @Test
    public void failedLoadRetriesOtherServerThenCloses() throws Exception {
        // Keeps the live server's URL before Content.start repoints both URLs.
        String live = AdConfig.baseUrl;
        // Starting and stopping a second server points baseUrl and fallbackUrl at a port that
        // nothing listens on.
        Content.start().stop();
        // Only the first request fails; the retry reaches the live server and the grid fills with
        // the same 8 items.
        AdConfig.fallbackUrl = live;
        AdConfig.categoryItems = new ArrayList();
        Activity_CategoryItem retried = Robolectric.buildActivity(Activity_CategoryItem.class).setup().get();
        Content.await(() -> retried.recyclerView.getAdapter() != null);
        assertEquals(8, retried.recyclerView.getAdapter().getItemCount());

        // Both URLs now name a dead port, so the retry fails as well.
        Content.start().stop();
        Activity_CategoryItem failed = Robolectric.buildActivity(Activity_CategoryItem.class).setup().get();
        Content.await(failed::isFinishing);
        // A screen that finishes on failure never sets an adapter.
        assertNull(failed.recyclerView.getAdapter());
    }
}
