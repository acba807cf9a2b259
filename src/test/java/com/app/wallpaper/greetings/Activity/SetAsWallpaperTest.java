/*
 * Feeds a real PNG to the set-as-wallpaper screen through a file URI and picks the first choice in
 * its dialog. It checks that only the home-screen wallpaper is set and that a success message
 * follows.
 */
package com.app.wallpaper.greetings.Activity;

import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import app.ads.AdConfig;
import apptest.Content;
import com.app.wallpaper.greetings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetAsWallpaperTest {
    @Test
    public void savedImageShownThenSetOnHomeScreen() throws Exception {
        AdConfig.adLoadedFlag = false;
        File image = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "saved.jpg");
        // REPLACE_EXISTING lets the copy succeed when saved.jpg already exists in the cache.
        Files.copy(new File("stubs/contentserver/data/images/teal.png").toPath(), image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        SetAsWallpaperActivity a = Robolectric.buildActivity(SetAsWallpaperActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetAsWallpaperActivity.class)
                        .putExtra("WALLPAPER_IMAGE_URI", Uri.fromFile(image))).setup().get();
        // The crop view loads the image asynchronously, so the save button is pressed only once a
        // cropped bitmap can be produced.
        Content.await(() -> a.cropImageView.getCroppedImage() != null);

        a.findViewById(R.id.btnsave).performClick();
        assertTrue(a.dialog.isShowing());
        // The dialog offers three targets. Item 0 is the home screen, which the FLAG_SYSTEM and
        // FLAG_LOCK checks below confirm.
        assertEquals(3, a.dialog.getListView().getCount());
        a.dialog.getListView().performItemClick(null, 0, 0);

        WallpaperManager manager = WallpaperManager.getInstance(a);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        // The success message is read after advancing the main looper two seconds, letting posted
        // or delayed work show it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Wallpaper was Set to Home Screen Successfully", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
