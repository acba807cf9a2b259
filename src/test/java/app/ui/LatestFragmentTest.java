/*
 * Robolectric tests of the latest-items screen, opened through NavigationDrawerMain.openLatest and
 * fed by the local content server. The first test runs once per AdConfig.sharePrefix: "P" loads
 * images and "M" loads messages. Each pass checks the served item count and that the loaded list
 * is stored in AdConfig.latestImages. It then checks that tapping position 1 opens the matching
 * slide screen with AdConfig.currentItems set to that same list object. The second test points
 * baseUrl at a closed port, first with a live fallbackUrl and then with none.
 */
package app.ui;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ImageViewHolder;
import adapter.QuoteViewHolder;
import app.ads.AdConfig;
import app.model.WallpaperItem;
import apptest.Content;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.app.wallpaper.greetings.Activity.SlideMesgActivity;
import com.app.wallpaper.greetings.R;
import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LatestFragmentTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = Content.start();
        AdConfig.showTutorial = false;
        // Cleared so each test fills latestImages from its own load instead of reading a list left
        // by an earlier test.
        AdConfig.latestImages = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loadsImagesOrMessagesAndOpensTappedOne() {
        NavigationDrawerMain nav = Robolectric.buildActivity(NavigationDrawerMain.class).setup().get();
        for (String prefix : new String[]{"P", "M"}) {
            AdConfig.sharePrefix = prefix;
            nav.openLatest();
            // The fragment transaction from openLatest is only queued; running it now lets
            // findFragmentById see the new fragment.
            nav.getFragmentManager().executePendingTransactions();
            LatestFragment fragment = (LatestFragment) nav.getFragmentManager().findFragmentById(R.id.container);
            RecyclerView list = fragment.recyclerView;
            Content.await(() -> list.findViewHolderForAdapterPosition(1) != null);
            // The served data yields 20 image items for "P" and 16 message items for "M".
            assertEquals(prefix.equals("P") ? 20 : 16, list.getAdapter().getItemCount());
            WallpaperItem item = (WallpaperItem) AdConfig.latestImages.get(1);
            assertFalse((prefix.equals("P") ? item.imageUrl : item.message).isEmpty());

            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(1);
            // Image tiles take the click on their thumbnail, message tiles on their whole
            // container.
            if (holder instanceof ImageViewHolder) ((ImageViewHolder) holder).thumbnail.performClick();
            else ((QuoteViewHolder) holder).container.performClick();
            Intent next = shadowOf(nav).getNextStartedActivity();
            assertEquals((prefix.equals("P") ? SlideImageActivity.class : SlideMesgActivity.class).getName(), next.getComponent().getClassName());
            assertEquals(1, next.getIntExtra("POSITION_ID", -1));
            // assertSame checks identity: the slide screen reads the very list the fragment
            // loaded, not a copy.
            assertSame(AdConfig.latestImages, AdConfig.currentItems);
        }
    }

    @Test
    public void failedLoadRetriesFromFallbackElseCloses() throws Exception {
        // Starting and at once stopping a server yields a port that nothing listens on, so every
        // request to baseUrl fails.
        ContentServer dead = ContentServer.start(0, new File("stubs/contentserver/data"));
        dead.stop();
        AdConfig.baseUrl = "http://127.0.0.1:" + dead.port();
        AdConfig.sharePrefix = "P";
        NavigationDrawerMain nav = Robolectric.buildActivity(NavigationDrawerMain.class).setup().get();
        nav.openLatest();
        nav.getFragmentManager().executePendingTransactions();
        LatestFragment fragment = (LatestFragment) nav.getFragmentManager().findFragmentById(R.id.container);
        Content.await(() -> fragment.recyclerView.getAdapter() != null);
        // The load on the dead baseUrl fails and is retried on fallbackUrl, which setUp pointed at
        // the live server, so all 20 image items arrive.
        assertEquals(20, fragment.recyclerView.getAdapter().getItemCount());

        // Both URLs now name the dead port, so the retry fails too and the activity finishes,
        // which the wait below observes.
        AdConfig.fallbackUrl = AdConfig.baseUrl;
        nav.openLatest();
        Content.await(nav::isFinishing);
    }
}
