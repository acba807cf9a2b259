/*
 * Opens the About page of the drawer screen and checks that its version line and credits hold no
 * unset text and that its web view loads the disclaimer.
 */
package app.ui;

import android.widget.TextView;

import app.ads.AdConfig;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;
import com.app.wallpaper.greetings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {
    @Test
    public void showsVersionCreditsAndDisclaimer() {
        NavigationDrawerMain nav = Robolectric.buildActivity(NavigationDrawerMain.class).setup().get();
        nav.openAbout();
        // The fragment transaction is queued, so it must run now for the fragment and its views to
        // be found below.
        nav.getFragmentManager().executePendingTransactions();
        AboutFragment about = (AboutFragment) nav.getFragmentManager().findFragmentById(R.id.container);
        String version = ((TextView) nav.findViewById(R.id.app_version_text)).getText().toString();
        // The version line is appName, "Version ", versionSuffix and "G" joined with no
        // separators.
        assertEquals(AdConfig.appName + "Version " + AdConfig.versionSuffix + "G", version);
        // Concatenation turns a null part into the text "null", which the equality above would
        // also accept.
        assertTrue(version, !version.contains("null"));
        String credits = ((TextView) nav.findViewById(R.id.translate_text)).getText() + " " + ((TextView) nav.findViewById(R.id.credit_text)).getText();
        assertTrue(credits, !credits.contains("null"));
        // The disclaimer page is handed over as data with a base URL, read back through the
        // shadow.
        assertTrue(shadowOf(about.webView).getLastLoadDataWithBaseURL().data.contains("Disclaimer"));
    }
}
