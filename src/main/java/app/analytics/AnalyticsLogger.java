package app.analytics;

import android.util.Log;

/**
 * The analytics log, one node per level.
 */
public final class AnalyticsLogger extends LazyInitializer {
    public final LoggerNode errorLogger = new LoggerNode(Log.ERROR);
    public final LoggerNode warningLogger = new LoggerNode(Log.WARN);
    /**
     * Levels repeat: notice shares WARN, default INFO, summary DEBUG, detail and verbose VERBOSE.
     */
    public final LoggerNode noticeLogger = new LoggerNode(Log.WARN);
    public final LoggerNode infoLogger = new LoggerNode(Log.INFO);
    public final LoggerNode defaultLogger = new LoggerNode(Log.INFO);
    public final LoggerNode debugLogger = new LoggerNode(Log.DEBUG);
    public final LoggerNode summaryLogger = new LoggerNode(Log.DEBUG);
    public final LoggerNode detailLogger = new LoggerNode(Log.VERBOSE);
    public final LoggerNode verboseLogger = new LoggerNode(Log.VERBOSE);

    public AnalyticsLogger(AnalyticsContext context) {
        super(context);
    }

    @Override
    public void onInitialize() {
        // The nodes are ready once built.
    }

    /**
     * Wraps a value for the log; null stays null.
     */
    public static LogValue sanitize(String value) {
        // Null passes through, so callers can log a missing value without checking.
        return value == null ? null : new LogValue(value);
    }
}
