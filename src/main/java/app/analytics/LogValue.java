package app.analytics;

/**
 * A value written into the analytics log.
 */
public final class LogValue {
    public final String value;

    public LogValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // A null value makes toString return null; appending it to a StringBuilder then prints
        // "null".
        return value;
    }
}
