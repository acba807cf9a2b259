package app.util;

/**
 * A binding whose work runs on the given executor.
 */
public final class MainThreadBinding {
    /**
     * The binding's work runs on this executor; the binding has no thread of its own.
     */
    public final MainThreadExecutor executor;

    public MainThreadBinding(MainThreadExecutor executor) {
        this.executor = executor;
    }
}
