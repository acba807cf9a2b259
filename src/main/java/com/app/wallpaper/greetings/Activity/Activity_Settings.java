/*
 * The settings screen shows the saved settings and writes changes back to the default preferences.
 * onCreate reads the image and message sizes, falling back to the current AdConfig values, and
 * selects the matching spinner entries before it attaches the SizeSelectionListener for each
 * spinner (0 for image, 1 for message). The suggestion switch starts from AdConfig.debugMode.
 * applyToggle sets that field and the "suggest" preference together; Activity_Home reads the same
 * key back into AdConfig.debugMode when it is created.
 */
package com.app.wallpaper.greetings.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.wallpaper.greetings.R;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import adapters.DebuggerClickListener;
import adapters.SettingsPrivacyClickListener;
import adapters.SizeSelectionListener;
import adapters.ToggleListener;

import app.ads.AdConfig;
import app.ads.AdsHelper;

import java.util.Arrays;
import java.util.List;

/**
 * Settings: image and message size (saved in preferences), the suggestion switch, the privacy
 * options and the two ad debuggers.
 */
public class Activity_Settings extends AppCompatActivity {
    public static int settingsState;
    public AdsHelper adHelper;
    public SharedPreferences prefs;
    /**
     * The saved size, or AdConfig.imageSize when nothing is stored yet, for example on the first
     * launch.
     */
    public String imageSize;
    public String messageSize;
    public ConsentInformation consentInformation;
    public TextView consentStatusText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        adHelper = new AdsHelper(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentStatusText = findViewById(R.id.consent_status);

        // Each spinner starts on the saved size; its listener then saves every new choice.
        imageSize = prefs.getString("image_size", AdConfig.imageSize);
        messageSize = prefs.getString("mesg_size", AdConfig.messageSize);
        List<String> sizes = Arrays.asList(getResources().getStringArray(R.array.size_options));
        Spinner imageSpinner = findViewById(R.id.image_size);
        // If the saved size is not among the size_options entries, indexOf returns -1.
        imageSpinner.setSelection(sizes.indexOf(imageSize));
        // The listener is attached after the selection is set.
        imageSpinner.setOnItemSelectedListener(new SizeSelectionListener(this, 0));
        Spinner messageSpinner = findViewById(R.id.mesg_size);
        messageSpinner.setSelection(sizes.indexOf(messageSize));
        messageSpinner.setOnItemSelectedListener(new SizeSelectionListener(this, 1));

        CompoundButton suggestSwitch = findViewById(R.id.suggest_switch);
        // This is not read from preferences here; it shows the value Activity_Home loaded from
        // "suggest" or the value applyToggle last set.
        suggestSwitch.setChecked(AdConfig.debugMode);
        suggestSwitch.setOnCheckedChangeListener(new ToggleListener(this));
        findViewById(R.id.privacy_button).setOnClickListener(new SettingsPrivacyClickListener(this));
        findViewById(R.id.creative_debugger).setOnClickListener(new DebuggerClickListener(this, 0));
        findViewById(R.id.mediation_debugger).setOnClickListener(new DebuggerClickListener(this, 1));
    }

    /**
     * Turns the suggestion strip of the slideshows on or off and saves the choice.
     */
    public void applyToggle(boolean checked) {
        // The static field changes at once, so slideshows opened afterwards in this run use the
        // new choice.
        AdConfig.debugMode = checked;
        // The saved key is the one Activity_Home reads at startup, so the choice also applies on
        // the next launch.
        prefs.edit().putBoolean("suggest", checked).apply();
    }
}
