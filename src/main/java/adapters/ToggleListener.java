/*
 * Passes each check change of a settings switch to Activity_Settings.applyToggle with the new
 * checked state, and keeps no state of its own.
 */
package adapters;

import android.widget.CompoundButton;

import com.app.wallpaper.greetings.Activity.Activity_Settings;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final Activity_Settings settings;

    public ToggleListener(Activity_Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int state = Activity_Settings.settingsState;
        this.settings.applyToggle(isChecked);
    }
}
