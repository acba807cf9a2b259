/*
 * Checks the settings screen: the size spinners write Large to default shared preferences, and the
 * suggestion switch clears AdConfig.debugMode and its preference. It also checks that the privacy
 * button reports consent status and that a new instance restores the saved sizes.
 */
package com.app.wallpaper.greetings.Activity;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import app.ads.AdConfig;
import com.app.wallpaper.greetings.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void setUp() {
        AdConfig.imageSize = "Normal";
        AdConfig.messageSize = "Normal";
        // Normal sizes and debugMode true make the screen open with index 0 selected and the
        // suggestion switch checked.
        AdConfig.debugMode = true;
    }

    @Test
    public void sizesPersistAndControlsAct() {
        Activity_Settings settings = Robolectric.buildActivity(Activity_Settings.class).setup().get();
        Spinner image = settings.findViewById(R.id.image_size);
        Spinner mesg = settings.findViewById(R.id.mesg_size);
        assertEquals(0, image.getSelectedItemPosition());
        image.setSelection(1);
        mesg.setSelection(1);
        // Spinner selection callbacks are posted to the main looper, so it is idled before
        // preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        assertEquals("Large", prefs.getString("image_size", null));
        assertEquals("Large", prefs.getString("mesg_size", null));
        // The test also expects these two AdConfig fields to read 1 after the selections.
        assertEquals(1, AdConfig.adTypeCount);
        assertEquals(1, AdConfig.adRetryDelay);

        CompoundButton suggest = settings.findViewById(R.id.suggest_switch);
        assertTrue(suggest.isChecked());
        suggest.performClick();
        assertFalse(AdConfig.debugMode);
        assertFalse(prefs.getBoolean("suggest", true));

        assertTrue(settings.findViewById(R.id.privacy_button).performClick());
        assertEquals("You're not in Geography EEA", ((TextView) settings.findViewById(R.id.consent_status)).getText().toString());

        // The statics are put back to Normal, so the second instance can only get index 1 from the
        // saved preferences.
        AdConfig.imageSize = "Normal";
        AdConfig.messageSize = "Normal";
        Activity_Settings again = Robolectric.buildActivity(Activity_Settings.class).setup().get();
        assertEquals(1, ((Spinner) again.findViewById(R.id.image_size)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) again.findViewById(R.id.mesg_size)).getSelectedItemPosition());
    }
}
