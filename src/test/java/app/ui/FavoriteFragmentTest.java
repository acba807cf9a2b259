/*
 * Robolectric tests of the favorites screen hosted in NavigationDrawerMain, run against the local
 * content server that Content.start launches and points AdConfig at. The first test starts from an
 * empty list and writes two rows straight into the Favorite table through FavoriteDbHelper. It
 * then pauses and resumes the activity and checks that tapping the second tile starts
 * SlideImageActivity with an index into AdConfig.currentItems. The second test binds and recycles
 * two ad slots of the adapter through Content.recycleFirstOfTwoAdSlots. AdConfig fields are static
 * and shared by every test, so setUp and tearDown reset the flags these tests change.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.FavoriteAdViewHolder;
import adapter.FavoriteAdapter;
import app.ads.AdConfig;
import app.db.FavoriteDbHelper;
import app.model.WallpaperItem;
import apptest.Content;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.app.wallpaper.greetings.R;
import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavoriteFragmentTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = Content.start();
        // Set before any activity is built, and set false again in tearDown.
        AdConfig.showTutorial = false;
    }

    @After
    public void tearDown() {
        // Both flags are static, and the second test turns them on after setup, so they must be
        // cleared here or they carry into later tests.
        AdConfig.showTutorial = AdConfig.consentRequired = false;
        server.stop();
    }

    @Test
    public void showsSavedItemsAndOpensTappedOne() {
        ActivityController<NavigationDrawerMain> controller = Robolectric.buildActivity(NavigationDrawerMain.class).setup();
        NavigationDrawerMain nav = controller.get();
        FavoriteFragment fragment = (FavoriteFragment) nav.getFragmentManager().findFragmentById(R.id.container);
        // No row has been inserted yet, so the fragment has no items and shows its empty view.
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());

        SQLiteDatabase db = new FavoriteDbHelper(nav).getWritableDatabase();
        // The two rows differ only in imageurl, so the final check can tell from the file name
        // which item the tap at position 1 selected.
        for (String file : new String[]{"red.png", "blue.png"}) {
            ContentValues cv = new ContentValues();
            cv.put("imagecatname", "Good Morning");
            cv.put("imageurl", file);
            cv.put("imagevip", "0");
            cv.put("imgstyle", "B");
            cv.put("imgpatern", 0);
            cv.put("imgautoimg", "P");
            cv.put("imgheadline", "");
            cv.put("imgmesg", "");
            cv.put("imghlcolor", 0);
            cv.put("imgbdcolor", 0);
            db.insert("Favorite", null, cv);
        }
        db.close();
        // The rows were written behind the fragment's back; the pause and resume cycle is what
        // makes the fragment read the table again, which the visibility check below relies on.
        controller.pause().resume();
        assertEquals(View.INVISIBLE, fragment.emptyView.getVisibility());
        RecyclerView list = fragment.recyclerView;
        // Tiles bind asynchronously, so the test waits until position 1 has a holder, which means
        // both rows are bound.
        Content.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fav_thumbnail).performClick();
        Intent next = shadowOf(nav).getNextStartedActivity();
        assertEquals(SlideImageActivity.class.getName(), next.getComponent().getClassName());
        // The extra is an index into AdConfig.currentItems, not into the adapter; -1 marks a
        // missing extra.
        int position = next.getIntExtra("POSITION_ID", -1);
        assertEquals("blue.png", ((WallpaperItem) AdConfig.currentItems.get(position)).imageUrl);
    }

    /** With consent required, recycling an ad slot whose banner a later slot has taken leaves that banner. */
    @Test
    public void recycledAdSlotLeavesBannerOfLaterSlot() {
        NavigationDrawerMain nav = Robolectric.buildActivity(NavigationDrawerMain.class).setup().get();
        FavoriteFragment fragment = (FavoriteFragment) nav.getFragmentManager().findFragmentById(R.id.container);
        // Turned on only after the activity is built, so these flags reach just the ad slot
        // bindings below.
        AdConfig.showTutorial = AdConfig.consentRequired = true;
        AdConfig.darkMode = false;
        FavoriteAdapter adapter = fragment.adapter;
        // The helper creates two holders of view type 1, binds them at positions maxRetryCount and
        // 2 * maxRetryCount + 1, then recycles the first.
        FavoriteAdViewHolder second = (FavoriteAdViewHolder) Content.recycleFirstOfTwoAdSlots(fragment.recyclerView);
        assertNotNull(adapter.adView);
        // One adapter.adView is shared; after the first slot is recycled it must still sit in the
        // second slot's container.
        assertSame(second.adContainer, adapter.adView.getParent());
    }
}
