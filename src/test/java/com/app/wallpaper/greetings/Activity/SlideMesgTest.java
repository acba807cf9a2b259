/*
 * Checks the message slideshow: page text, shared text with and without the author, and the
 * suggestion strip. setUp loads category 5, page 1 into AdConfig.currentItems and uses the same
 * list as AdConfig.wishList, which sizes the strip's list.
 */
package com.app.wallpaper.greetings.Activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import apptest.Content;
import com.app.wallpaper.greetings.R;
import com.google.android.gms.common.api.internal.LoaderTask;
import com.google.android.gms.internal.ads.GreetingItemsLoader;
import contentserver.ContentServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SlideMesgTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = Content.start();
        AdConfig.adLoadedFlag = false;
        AdConfig.currentItems = GreetingItemsLoader.items(new JSONObject(LoaderTask.fetch(AdConfig.baseUrl + "/api.php?catitem=5&page=1")).getJSONArray("CAT_ITEMS"));
        AdConfig.wishList = AdConfig.currentItems;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String share(SlideMesgActivity a) {
        // The share item starts a chooser, and the SEND intent it wraps carries the message in
        // EXTRA_TEXT.
        shadowOf(a).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private View page(SlideMesgActivity a, int id) {
        // A second of idling lets a page change settle before the view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // ViewPager2 keeps its pages in a RecyclerView that is its first child, so the current
        // page's view holder is looked up there.
        RecyclerView pages = (RecyclerView) a.viewPager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(a.viewPager.getCurrentItem()).itemView.findViewById(id);
    }

    @Test
    public void messagesPageShareAndToggleSuggestionsAndAuthor() {
        AdConfig.debugMode = false; // the strip starts hidden
        SlideMesgActivity a = Robolectric.buildActivity(SlideMesgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SlideMesgActivity.class).putExtra("POSITION_ID", 1)).setup().get();
        assertEquals("\u275d Every day with you is a gift. \u275e", ((TextView) page(a, R.id.txtFullName)).getText().toString());
        a.viewPager.setCurrentItem(2);
        // On page 2 the message view holds the author line, and sharing appends the author in
        // parentheses after a blank line.
        assertEquals("\u2014 Paul", ((TextView) page(a, R.id.message)).getText().toString());
        assertEquals("\u275d Love is patient, love is kind. \u275e \u2014Corinthians\n\n(Paul)", share(a));

        // action_include keeps the current page but hides txtDetails and drops the parenthesized
        // author from the shared text.
        shadowOf(a).clickMenuItem(R.id.action_include);
        assertEquals(2, a.viewPager.getCurrentItem());
        assertEquals(View.GONE, page(a, R.id.txtDetails).getVisibility());
        assertEquals("\u275d Love is patient, love is kind. \u275e \u2014Corinthians", share(a));

        // The starting visibility is read rather than assumed; the strip must flip to VISIBLE and
        // then back to it.
        int shown = a.suggestLayout.getVisibility();
        shadowOf(a).clickMenuItem(R.id.action_suggest);
        assertNotEquals(shown, a.suggestLayout.getVisibility());
        assertEquals(View.VISIBLE, a.suggestLayout.getVisibility());
        // With the strip shown, its list holds one row per wishList entry.
        assertEquals(AdConfig.wishList.size(), ((RecyclerView) a.findViewById(R.id.rv_suggest)).getAdapter().getItemCount());
        shadowOf(a).clickMenuItem(R.id.action_suggest);
        assertEquals(shown, a.suggestLayout.getVisibility());
    }
}
