package core;

import app.analytics.AnalyticsContext;
import app.analytics.LazyInitializer;

/**
 * Base of the session components; context is the analytics runtime they belong to.
 */
public abstract class SessionBase extends LazyInitializer {
    /**
     * Passes the analytics context up to LazyInitializer unchanged.
     */
    public SessionBase(AnalyticsContext context) {
        super(context);
    }
}
