package app.analytics;

/**
 * Base of the analytics components: the context they were built with.
 */
public abstract class AnalyticsBase {
    public final AnalyticsContext context;

    public AnalyticsBase(AnalyticsContext context) {
        // AnalyticsService and EventLogger cast this to TaskContext, so theirs must be one.
        this.context = context;
    }
}
