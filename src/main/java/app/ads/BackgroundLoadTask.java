/*
 * Runs off the main thread, passing the first string argument and a new empty map to the helper's
 * errorReporter, and returns null.
 */
package app.ads;

import android.os.AsyncTask;

import java.util.HashMap;

public final class BackgroundLoadTask extends AsyncTask {

    public final AdsHelper adsHelper;

    public BackgroundLoadTask(AdsHelper adsHelper) {
        this.adsHelper = adsHelper;
    }

    public final Object doInBackground(Object[] objArr) {
        String value = ((String[]) objArr)[0];
        HashMap hashMap = new HashMap();
        this.adsHelper.errorReporter.report(value, hashMap);
        return null;
    }
}
