package app.analytics;

import java.util.HashSet;
import java.util.Set;

/**
 * The analytics feature flags; a flag is on when its name is in enabled.
 */
public final class FeatureFlags {
    public static final String RESET_ON_SESSION_EXPIRY = "reset_on_session_expiry";
    public static final String SESSION_START_MARKER = "session_start_marker";
    public static final String SESSION_START_EXTRAS = "session_start_extras";

    /**
     * A flag is on only if its exact name is in this set; unknown names read as off.
     */
    public final Set<String> enabled = new HashSet<>();

    /**
     * The flags hold for every app, so appId does not change the answer.
     */
    public boolean isFlagEnabled(Object appId, String flag) {
        // appId is ignored, so every app gets the same answer.
        return enabled.contains(flag);
    }
}
