package app.analytics;

import com.google.android.gms.internal.measurement.SessionEntry;
import com.google.android.gms.internal.measurement.SessionConfig;

import core.SessionBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the per-app configs and the cache of the sessions built from them.
 */
public final class SessionManager extends SessionBase {
    public final Map configs = new HashMap();
    /**
     * Field initializers run after super(context), so the SessionBase constructor sees configs and
     * cache as null.
     */
    public final SessionCache cache = new SessionCache(this);

    public SessionManager(AnalyticsContext context) {
        super(context);
    }

    @Override
    public void onInitialize() {
        // The maps are ready once built.
    }

    public void update(String key, SessionConfig config) {
        // Every update wraps the config in a new SessionEntry under key.
        cache.put(key, new SessionEntry(config));
    }

    public void remove(String key) {
        cache.remove(key);
    }
}
