package app.analytics;

import android.os.Handler;

/**
 * What an analytics component works in: its runtime, the runtime's worker executor, flags and
 * value helpers.
 */
public class AnalyticsContext {
    public TaskContext runtime;
    private final ValueUtils utils = new ValueUtils();

    public Handler getExecutor() {
        // runtime must be set and its worker initialized first, or this throws
        // NullPointerException.
        return runtime.worker.handler;
    }

    public FeatureFlags getConfig() {
        return runtime.options;
    }

    public ValueUtils getUtils() {
        return utils;
    }
}
