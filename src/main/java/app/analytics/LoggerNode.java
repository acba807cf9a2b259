package app.analytics;

import android.util.Log;

/**
 * One level of the analytics log: writes messages, with their values, at its priority.
 */
public final class LoggerNode {
    private final int priority;

    public LoggerNode(int priority) {
        this.priority = priority;
    }

    public void logMessage(String message) {
        // priority goes straight to Log.println, so it should be one of the android.util.Log
        // levels.
        Log.println(priority, "Analytics", message);
    }

    /**
     * Writes the message followed by its values, e.g. "Session started, time: 1234".
     */
    public void logMessage(Object value, String message, Object... more) {
        // A null value or item prints as "null"; with no extra items only "message: value" is
        // written.
        StringBuilder sb = new StringBuilder(message).append(": ").append(value);
        for (Object item : more) {
            sb.append(", ").append(item);
        }
        logMessage(sb.toString());
    }
}
