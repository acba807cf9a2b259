package app.analytics;

import android.os.Bundle;

/**
 * Receives an event that failed on the client side, with the app id it was logged for.
 */
public interface EventSink {
    void onEventError(Bundle bundle, String appId);
}
