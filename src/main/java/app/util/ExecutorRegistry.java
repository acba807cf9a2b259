package app.util;

/**
 * The shared executors of the app.
 */
public final class ExecutorRegistry {
    /**
     * Static and not final: reassigning it changes the executor for every later user.
     */
    public static MainThreadExecutor mainThread = new MainThreadExecutor();
}
