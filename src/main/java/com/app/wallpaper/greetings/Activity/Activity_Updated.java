package com.app.wallpaper.greetings.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.wallpaper.greetings.R;

import adapters.BackPressedCallback;

import app.ads.AdConfig;

/**
 * Shown instead of Home when the app info says this version is out of date: the update text and
 * a button to the update page; back leaves the app.
 */
public class Activity_Updated extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updated);
        ((TextView) findViewById(R.id.update_text)).setText(AdConfig.updateText);
        // updateUrl is parsed as is; startActivity throws ActivityNotFoundException when nothing
        // can open it.
        findViewById(R.id.update_button).setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.updateUrl))));
        // Back kind 1 leaves the app instead of returning to an earlier screen.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 1));
    }
}
