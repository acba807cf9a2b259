/*
 * Robolectric tests of Activity_Home, booted through Content.home from the splash screen against
 * the local content server. The first test waits for the today text and the image row to fill. It
 * then taps a message row, the today image, an image tile and the 4K and gallery buttons, checking
 * each started activity and which static AdConfig list each tap assigns to categoryItems, wishList
 * and currentItems. Next it saves Large sizes, cuts pathList to one item and builds Home again.
 * The second test checks the exit dialog opened by back, catching the process exit with a
 * SecurityManager.
 */
package com.app.wallpaper.greetings.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.CategoryViewHolder;
import adapter.ItemViewHolder;
import app.ads.AdConfig;
import apptest.Content;
import com.app.wallpaper.greetings.R;
import com.app.wallpaper.wall4k.Activity.Activity4KWallpaper;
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
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ContentServer server;
    private Activity_Home home;

    @Before
    public void setUp() throws Exception {
        server = Content.start();
        home = Content.home();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clicks, waits for the started intent and removes it, so each tap returns the activity it
     * opened.
     */
    private Intent tap(View view) {
        view.performClick();
        Content.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    /** The today image and the rows fill from the stand-in; taps open the screens HomeCallback names. */
    @Test
    public void homeFillsAndTapsGoWhereHomeCallbackSends() {
        LinearLayout rows = home.findViewById(R.id.home_rows);
        // The children at indexes 4 and 8 of home_rows are the image row and the message row.
        RecyclerView images = (RecyclerView) rows.getChildAt(4), messages = (RecyclerView) rows.getChildAt(8);
        // Waits for the today text, a bound first image tile and that tile's greeting label, all
        // of which load asynchronously.
        Content.await(() -> "Good Morning!".contentEquals(((TextView) home.findViewById(R.id.today_text1)).getText())
                && images.findViewHolderForAdapterPosition(0) != null
                && "Good Evening!".contentEquals(((ItemViewHolder) images.findViewHolderForAdapterPosition(0)).label3.getText()));
        CategoryViewHolder message = (CategoryViewHolder) messages.findViewHolderForAdapterPosition(0);
        // The message label wraps the served text in opening and closing quotation marks.
        assertEquals("\u275D Happy holidays to you and yours! \u275E", message.label1.getText().toString());

        assertEquals(Activity_CategoryItem.class.getName(), tap(message.row1).getComponent().getClassName());
        // A message tap switches sharePrefix to "M"; the today image tap below switches it back to
        // "P".
        assertEquals("M", AdConfig.sharePrefix);
        // assertSame checks that the static fields hold the very same list objects.
        assertSame(AdConfig.holidayMessages, AdConfig.categoryItems);
        assertSame(AdConfig.recommendedMessages, AdConfig.wishList);
        Intent today = tap(home.findViewById(R.id.today_image));
        assertEquals(SlideImageActivity.class.getName(), today.getComponent().getClassName());
        assertSame(AdConfig.favoriteList, AdConfig.currentItems);
        assertEquals("P", AdConfig.sharePrefix);
        assertSame(AdConfig.favoriteList, AdConfig.wishList);
        assertEquals(Activity_CategoryItem.class.getName(), tap(((ItemViewHolder) images.findViewHolderForAdapterPosition(0)).thumbnail).getComponent().getClassName());
        assertSame(AdConfig.pathList, AdConfig.categoryItems);
        // The greeting's tile, rebound to a plain image, drops the greeting's text row.
        ItemViewHolder greeting = (ItemViewHolder) images.findViewHolderForAdapterPosition(0);
        // Binds position 1's data into the holder that showed the greeting at position 0.
        images.getAdapter().bindViewHolder(greeting, 1);
        assertEquals(View.GONE, greeting.row2.getVisibility());
        assertEquals(Activity4KWallpaper.class.getName(), tap(home.findViewById(R.id.home_4k)).getComponent().getClassName());
        assertEquals(NavigationDrawerMain.class.getName(), tap(home.findViewById(R.id.home_gallery)).getComponent().getClassName());

        // Sizes saved in Settings set the grids' columns at the next start.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putString("image_size", "Large").putString("mesg_size", "Large").commit();
        // Set to 2 before the rebuild; after it both read 1, so Home read the saved Large sizes
        // again instead of keeping the old values.
        AdConfig.adTypeCount = AdConfig.adRetryDelay = 2;
        // A list shorter than a row's eight tiles shows just its items (two tiles would fit).
        AdConfig.pathList = new ArrayList(AdConfig.pathList.subList(0, 1));
        // Built with the first Home's intent so it starts with the same extras.
        Activity_Home again = Robolectric.buildActivity(Activity_Home.class, home.getIntent()).setup().get();
        assertEquals(1, AdConfig.adTypeCount);
        assertEquals(1, AdConfig.adRetryDelay);
        RecyclerView shortRow = (RecyclerView) ((LinearLayout) again.findViewById(R.id.home_rows)).getChildAt(4);
        Content.await(() -> shortRow.getChildCount() > 0);
        // One child and one adapter item, matching the single entry left in pathList.
        assertEquals(1, shortRow.getChildCount());
        assertEquals(1, shortRow.getAdapter().getItemCount());
    }

    /** Back shows the exit dialog: No only closes it, Yes finishes Home and ends the process. */
    @Test
    public void backShowsExitDialog() {
        // Back goes through the OnBackPressedDispatcher, which opens the exit dialog.
        home.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the work queued on the main looper so the dismissal takes effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.getOnBackPressedDispatcher().onBackPressed();
        // Yes ends the process; a SecurityManager whose checkExit throws turns that exit into a
        // SecurityException, while the empty checkPermission allows every other action, including
        // putting the saved manager back.
        SecurityManager saved = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The exit runs from the main looper after the click, so the exception comes out of
            // idle.
            assertThrows(SecurityException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        } finally {
            // Restored in finally so later tests do not run under the blocking manager.
            System.setSecurityManager(saved);
        }
        // The activity is already finishing, so finish was called before the exit was attempted.
        assertTrue(home.isFinishing());
    }
}
