package app.util;

import app.version.MultiTypeCallback;

/**
 * A callback bound to the executor its calls run on.
 */
public final class CallbackBinding {
    public final MultiTypeCallback callback;
    /**
     * The executor decides the thread callback runs on.
     */
    public final MainThreadExecutor executor;

    public CallbackBinding(MultiTypeCallback callback, MainThreadExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
