/*
 * Opens the zoom activity on a bundled drawable and checks that the zoom buttons scale the image,
 * that a one-finger drag moves it by the pointer's travel, and that back finishes the activity.
 */
package com.app.wallpaper.greetings.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.ads.AdConfig;
import com.app.wallpaper.greetings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PinchZoomTest {
    @Test
    public void zoomButtonsDragAndBack() {
        AdConfig.adLoadedFlag = false;
        // An android.resource URI to a drawable in the app's package, passed as ZOOM_IMAGE_URI,
        // gives the activity an image to show.
        Uri saved = Uri.parse("android.resource://com.app.wallpaper.greetings/" + R.drawable.error);
        PinchZoom a = Robolectric.buildActivity(PinchZoom.class, new Intent(RuntimeEnvironment.getApplication(), PinchZoom.class)
                .putExtra("ZOOM_IMAGE_URI", saved)).setup().get();
        ImageView image = a.findViewById(R.id.zoom_image);
        assertNotNull(image.getDrawable());
        a.findViewById(R.id.zoom_in).performClick();
        a.findViewById(R.id.zoom_in).performClick();
        a.findViewById(R.id.zoom_out).performClick();
        // Two zoom-ins and one zoom-out leave a net single step, which is expected to give scale
        // 1.1 on both axes.
        assertEquals(1.1f, image.getScaleX(), 0.001f);
        assertEquals(1.1f, image.getScaleY(), 0.001f);

        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 130, 80, 0));
        // The pointer moved from (100,100) to (130,80), so the translation is expected to be
        // (+30,-20).
        assertEquals(30f, image.getTranslationX(), 0.001f);
        assertEquals(-20f, image.getTranslationY(), 0.001f);

        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
    }
}
