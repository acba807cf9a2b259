/*
 * Saves a spinner choice from the settings screen as the image size in mode 0, or as the message
 * size in any other mode. The chosen item's string is written to the settings field, the ad
 * helper's size config, SharedPreferences and AdConfig, and a changed flag is raised in AdConfig.
 */
package adapters;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.app.wallpaper.greetings.Activity.Activity_Settings;

import app.ads.AdConfig;

public final class SizeSelectionListener implements AdapterView.OnItemSelectedListener {

    public final int mode;
    public final Activity_Settings settings;

    public SizeSelectionListener(Activity_Settings settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (this.mode) {
            case 0:
                // Uses the item's toString, so the adapter's entries decide the stored text.
                String imgSize = parent.getItemAtPosition(position).toString();
                settings.imageSize = imgSize;
                settings.adHelper.setSizeConfig("IMG", imgSize);
                SharedPreferences.Editor spe = settings.prefs.edit();
                spe.putString("image_size", settings.imageSize);
                // apply updates the in-memory preferences at once and writes them to disk
                // asynchronously.
                spe.apply();
                AdConfig.imageSize = settings.imageSize;
                settings.adHelper.setSizeConfig("IMG", settings.imageSize);
                // Set on every selection, even when the value equals the previous one.
                AdConfig.imageSizeChanged = true;
                break;
            default:
                String msgSize = parent.getItemAtPosition(position).toString();
                settings.messageSize = msgSize;
                settings.adHelper.setSizeConfig("MSG", msgSize);
                SharedPreferences.Editor spe2 = settings.prefs.edit();
                spe2.putString("mesg_size", settings.messageSize);
                spe2.apply();
                AdConfig.messageSize = settings.messageSize;
                settings.adHelper.setSizeConfig("MSG", settings.messageSize);
                AdConfig.messageSizeChanged = true;
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        switch (this.mode) {
            case 0:
            default:
                return;
        }
    }

}
