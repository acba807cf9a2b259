/*
 * Immutable pair of strings, both fixed once by the constructor.
 */
package app.model;

public final class KeyValue {
    public final String key, value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
