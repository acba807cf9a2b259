package app.analytics;

import android.os.Bundle;

/**
 * Records analytics events and session properties in the runtime's debug log.
 */
public final class EventLogger extends LazyInitializer {
    public EventLogger(AnalyticsContext context) {
        super(context);
    }

    @Override
    public void onInitialize() {
        // Events go straight to the log, so there is nothing to prepare.
    }

    /**
     * Writes e.g. "Logging event app/open" with params at the debug level, stamped with
     * timestampMillis.
     */
    public void logEvent(String origin, String name, Bundle params, boolean fromApp, boolean triggered, long timestampMillis) {
        ((TaskContext) context).logger.debugLogger.logMessage(params, "Logging event " + origin + "/" + name, timestampMillis);
    }

    public void logBundleEvent(long timestampMillis, Bundle params, String origin, String name) {
        // Bundle events are logged as coming from the app and as triggered.
        logEvent(origin, name, params, true, true, timestampMillis);
    }

    /**
     * Sets a session property, e.g. "_sid", to value.
     */
    public void logSessionEvent(long timestampMillis, Long value, String origin, String name) {
        ((TaskContext) context).logger.debugLogger.logMessage(value, "Setting user property " + origin + "/" + name, timestampMillis);
    }
}
