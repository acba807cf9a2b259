/*
 * A Handler bound to whichever Looper the caller passes in.
 */
package looper;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {

    public MainHandler(Looper looper) {
        super(looper);
        Looper.getMainLooper();
    }
}
