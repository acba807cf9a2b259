package app.analytics;

/**
 * The session service of the analytics runtime; its calls run on the worker thread.
 */
public final class AnalyticsService extends AnalyticsBase {
    public AnalyticsService(AnalyticsContext context) {
        super(context);
    }

    /**
     * Throws IllegalStateException unless called on the worker thread; context must be a
     * TaskContext.
     */
    public void verifyThread() {
        ((TaskContext) context).worker.verifyThread();
    }

    /**
     * Clears the new-session flag, so only an expiry seen from now on starts a session.
     */
    public void resetState() {
        ((TaskContext) context).session.sessionFlag.set(false);
    }
}
