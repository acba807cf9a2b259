package com.app.wallpaper.greetings.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.wallpaper.greetings.R;

import adapters.BackPressedCallback;
import adapters.DragTouchListener;
import adapters.ZoomClickListener;

import app.ads.AdsHelper;
import app.version.MultiTypeCallback;

/**
 * Zoom screen for the image the slideshow saved: zoom in and out buttons, drag to move; back may
 * show an interstitial first (MultiTypeCallback kind 24 then finishes).
 */
public class PinchZoom extends AppCompatActivity {
    public AdsHelper adHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinch_zoom);
        // Kind 24 finishes the screen once the interstitial has closed.
        adHelper = new AdsHelper(this, new MultiTypeCallback(this, 24));
        ImageView image = findViewById(R.id.zoom_image);
        // If the extra is missing, the view is left without an image.
        image.setImageURI((Uri) getIntent().getParcelableExtra("ZOOM_IMAGE_URI"));
        image.setOnTouchListener(new DragTouchListener(image));
        // Kind 0 zooms in and kind 1 zooms out, both acting on the same image view.
        findViewById(R.id.zoom_in).setOnClickListener(new ZoomClickListener(image, 0));
        findViewById(R.id.zoom_out).setOnClickListener(new ZoomClickListener(image, 1));
        // Back kind 3 may show an interstitial before the screen closes.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 3));
    }
}
