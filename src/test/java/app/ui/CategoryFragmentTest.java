/*
 * Drives the category page of the drawer screen against the local content server. It checks that
 * the list fills with four categories, that tapping one opens the category screen and records its
 * id and name, and that the page still gets a list once the server is stopped.
 */
package app.ui;

import android.content.Intent;
import android.widget.ListView;

import app.ads.AdConfig;
import app.model.ImageInfo;
import apptest.Content;
import com.app.wallpaper.greetings.Activity.Activity_CategoryItem;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;
import com.app.wallpaper.greetings.R;
import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = Content.start();
        // These AdConfig fields are static and outlive each test, so they are reset before every
        // run.
        AdConfig.categoriesP.clear();
        AdConfig.categoriesM.clear();
        AdConfig.adLoadedFlag = false;
        AdConfig.vibrateOn = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CategoryFragment open(NavigationDrawerMain nav) {
        // Drawer position 4 selects the category page.
        nav.onPositionSelected(4);
        nav.getFragmentManager().executePendingTransactions();
        return (CategoryFragment) nav.getFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void loadsCategoriesAndOpensTappedOne() {
        NavigationDrawerMain nav = Robolectric.buildActivity(NavigationDrawerMain.class).setup().get();
        ListView list = open(nav).listView;
        // Categories arrive after a fetch, so the test polls until the list has an adapter.
        Content.await(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Good Afternoon", ((ImageInfo) list.getAdapter().getItem(1)).url);

        // Taps the second row, "Good Afternoon", whose id from the server is "2".
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(nav).getNextStartedActivity();
        assertEquals(Activity_CategoryItem.class.getName(), next.getComponent().getClassName());
        assertEquals("2", AdConfig.selectedCategoryId);
        assertEquals("Good Afternoon", AdConfig.selectedCategoryName);

        // With the server gone, reopening the page must still give the list an adapter.
        server.stop();
        assertNotNull(open(nav).listView.getAdapter());
    }
}
