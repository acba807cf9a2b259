/*
 * Handles the privacy settings button: when the consent SDK reports that privacy options are
 * required it opens the User Messaging Platform privacy options form, and otherwise it writes a
 * notice into the settings screen's consent status text in the light_orange color.
 */
package adapters;

import android.view.View;

import app.ads.ConsentDismissHandler;

import com.app.wallpaper.greetings.Activity.Activity_Settings;
import com.app.wallpaper.greetings.R;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class SettingsPrivacyClickListener implements View.OnClickListener {
    public final Activity_Settings settings;

    public SettingsPrivacyClickListener(Activity_Settings settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        Activity_Settings settings = this.settings;
        if (settings.consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            // ConsentDismissHandler gets this listener and mode 1, and is the listener called when
            // the form is dismissed.
            UserMessagingPlatform.showPrivacyOptionsForm(settings, new ConsentDismissHandler(this, 1));
        } else {
            settings.consentStatusText.setText("You're not in Geography EEA");
            settings.consentStatusText.setTextColor(settings.getResources().getColor(R.color.light_orange));
        }
    }
}
