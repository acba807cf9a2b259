package app.analytics;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The current session: when it started, whether a new one is due, and the experiments it runs.
 * A session expires after 30 minutes.
 */
public final class SessionData {
    public final AtomicBoolean sessionFlag = new AtomicBoolean();
    public final Timer sessionTimer = new Timer();
    public final Experiments experiments = new Experiments();

    public boolean isSessionExpired(long nowMillis) {
        // 1800000 ms is 30 minutes, and the test is strict: with start 0, now 1800000 is not
        // expired, 1800001 is.
        return nowMillis - sessionTimer.startMillis > 1800000L;
    }

    /**
     * Drops the stored experiments.
     */
    public void reset() {
        // Only the experiments are cleared; the start time and sessionFlag are kept.
        experiments.value = "";
    }

    /**
     * Start time of the session.
     */
    public static final class Timer {
        public long startMillis;

        public void start(long timestampMillis) {
            startMillis = timestampMillis;
        }
    }

    /**
     * The experiments of the session as one string ("" for none).
     */
    public static final class Experiments {
        public String value = "";

        public String getExperimentsString() {
            return value;
        }
    }
}
