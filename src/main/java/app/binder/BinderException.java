/*
 * Checked exception that carries only a message string.
 */
package app.binder;

public final class BinderException extends Exception {
    public BinderException(String error) {
        super(error);
    }
}
