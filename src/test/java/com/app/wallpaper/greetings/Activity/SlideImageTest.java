/*
 * Exercises the image slideshow against the local content server: paging, favourites in the local
 * database, saving to MediaStore, share, set-as-wallpaper and zoom intents, timed auto-play and
 * shake paging. setUp stores the parsed CAT_ITEMS of category 1, page 1 in AdConfig.currentItems
 * before any activity is built. The helpers open the activity at a position, select options items
 * directly, read the favourite icon's resource and capture the next started intent.
 */
package com.app.wallpaper.greetings.Activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;


import app.ads.AdConfig;
import app.db.FavoriteDbHelper;
import app.model.WallpaperItem;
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
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SlideImageTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = Content.start();
        AdConfig.adLoadedFlag = false;
        AdConfig.currentItems = GreetingItemsLoader.items(new JSONObject(LoaderTask.fetch(AdConfig.baseUrl + "/api.php?catitem=1&page=1")).getJSONArray("CAT_ITEMS"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SlideImageActivity open(int position) {
        Context context = RuntimeEnvironment.getApplication();
        SlideImageActivity a = Robolectric.buildActivity(SlideImageActivity.class,
                new Intent(context, SlideImageActivity.class).putExtra("POSITION_ID", position)).setup().get();
        // Idling the main looper runs work the activity posted during setup before the caller
        // touches its views.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private void menu(SlideImageActivity a, int id) {
        // Calls onOptionsItemSelected with the item from the activity's own menu, so the
        // activity's handling runs as it would for a tapped item.
        a.onOptionsItemSelected(a.menu.findItem(id));
    }

    private int favIcon(SlideImageActivity a) {
        // getCreatedFromResId reports the drawable resource the icon was built from, which tells
        // the enabled and disabled favourite icons apart.
        return shadowOf(a.menu.findItem(R.id.action_favorite).getIcon()).getCreatedFromResId();
    }

    private boolean shows(SlideImageActivity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private Intent started(SlideImageActivity a, int id) {
        ShadowActivity shadow = shadowOf(a);
        // Any intent already queued is discarded first, so the wait below ends only on the intent
        // this menu action starts.
        shadow.getNextStartedActivity();
        menu(a, id);
        Content.await(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    @Test
    public void slideshowPagesFavouritesSavesSharesSetsAndZooms() {
        SlideImageActivity a = open(1);
        assertEquals(1, a.viewPager.getCurrentItem());
        a.viewPager.setCurrentItem(2);
        // One second of idling lets the page change settle; page 2 is expected to show green.png.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("green.png", a.imageUrl);

        menu(a, R.id.action_favorite);
        // The first toggle stores a row for green.png with its category name and switches the icon
        // to the enabled drawable. The second toggle deletes the row and restores the disabled
        // icon.
        assertEquals("Good Morning", ((WallpaperItem) new FavoriteDbHelper(a).getFavoritesByImageUrl("green.png").get(0)).categoryName);
        assertEquals(R.drawable.favo_ena_ic, favIcon(a));
        menu(a, R.id.action_favorite);
        assertTrue(new FavoriteDbHelper(a).getFavoritesByImageUrl("green.png").isEmpty());
        assertEquals(R.drawable.favo_dis_ic, favIcon(a));

        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        for (int i = 1; i <= 2; i++) {
            // The saved row's id is not fixed, so output streams are registered for ids 1 and 2.
            // Whichever id the insert gets, the bytes land in saved.
            shadowOf(a.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + i), saved);
        }
        menu(a, R.id.action_save);
        Content.await(() -> shows(a, "Image Saved in Pictures/GalleryImages"));
        assertTrue(saved.size() > 0);
        assertEquals("Pictures/GalleryImages", shadowOf(a.getContentResolver()).getInsertStatements().get(0).getContentValues().get("relative_path"));

        Intent share = started(a, R.id.action_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        Intent set = started(a, R.id.action_set);
        assertEquals(SetAsWallpaperActivity.class.getName(), set.getComponent().getClassName());
        assertEquals(a.savedUri, set.getParcelableExtra("WALLPAPER_IMAGE_URI"));

        Intent zoom = started(a, R.id.action_zoom);
        assertEquals(PinchZoom.class.getName(), zoom.getComponent().getClassName());
        assertEquals(a.savedUri, zoom.<Uri>getParcelableExtra("ZOOM_IMAGE_URI"));
    }

    @Test
    public void autoPlayAdvancesEveryFiveSecondsAndStopsAtTheLast() {
        SlideImageActivity a = open(7);
        // Opened at position 7, where auto-play later stops, the toggle does not start it.
        menu(a, R.id.action_auto_wallpaper);
        assertFalse(a.autoPlaying);

        a.viewPager.setCurrentItem(5, false);
        menu(a, R.id.action_auto_wallpaper);
        assertTrue(a.autoPlaying);
        assertFalse(a.menu.findItem(R.id.action_save).isVisible());
        // Auto-play advances once per 5000 ms: after 4900 ms the page is still 5, and after 100 ms
        // more it is 6.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(5, a.viewPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(6, a.viewPager.getCurrentItem());
        // Ten more seconds would allow two advances, but only one happens: reaching 7 stops
        // auto-play and shows the save item again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(7, a.viewPager.getCurrentItem());
        assertFalse(a.autoPlaying);
        assertTrue(a.menu.findItem(R.id.action_save).isVisible());

        a.viewPager.setCurrentItem(0, false);
        menu(a, R.id.action_auto_wallpaper);
        // Toggling twice turns auto-play on and then off, so ten seconds pass with the page still
        // at 0.
        menu(a, R.id.action_auto_wallpaper);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, a.viewPager.getCurrentItem());
    }

    @Test
    public void shakeAdvancesEveryOtherStrongShakeAfter200ms() throws InterruptedException {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is added before the activity is built, so it exists when the activity
        // looks for sensors.
        shadowOf(sensors).addSensor(accelerometer);
        SlideImageActivity a = open(0);
        float g = SensorManager.GRAVITY_EARTH;
        int[] pages = new int[5];
        // Events 1, 2, 3 and 5 read g on every axis; event 4 is plain gravity on z only.
        float[][] shakes = {{g, g, g}, {g, g, g}, {g, g, g}, {0, 0, g}, {g, g, g}};
        for (int i = 0; i < shakes.length; i++) {
            // Real 250 ms pauses separate the events, except that event 2 follows event 1 at once.
            if (i != 1) Thread.sleep(250);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, shakes[i]).build());
            pages[i] = a.viewPager.getCurrentItem();
        }
        // Only events 1 and 5 are expected to move the page, from 0 to 1 and from 1 to 2.
        assertEquals("[1, 1, 1, 1, 2]", Arrays.toString(pages));
    }
}
