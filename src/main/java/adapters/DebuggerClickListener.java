/*
 * Opens one of the AppLovin SDK debugger screens when a view on the settings screen is clicked,
 * choosing the screen from the mode fixed at construction.
 */
package adapters;

import android.view.View;

import com.app.wallpaper.greetings.Activity.Activity_Settings;
import com.applovin.sdk.AppLovinSdk;

public final class DebuggerClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity_Settings settings;

    public DebuggerClickListener(Activity_Settings settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 opens the creative debugger; every other value, negatives included, opens the
        // mediation debugger.
        switch (mode) {

            case 0:
                AppLovinSdk.getInstance(settings).showCreativeDebugger();
                break;

            default:
                AppLovinSdk.getInstance(settings).showMediationDebugger();
                break;

        }
    }
}
