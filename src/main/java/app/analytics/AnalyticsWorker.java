/*
 * Runs a dedicated HandlerThread and exposes a Handler on its looper, so work can be posted to
 * that thread; verifyThread guards code that must run there.
 */
package app.analytics;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The analytics worker thread; session state is read and written only on it.
 */
public final class AnalyticsWorker extends LazyInitializer {
    private final HandlerThread thread = new HandlerThread("Measurement Worker");
    public Handler handler;

    public AnalyticsWorker(AnalyticsContext context) {
        super(context);
    }

    @Override
    public void onInitialize() {
        thread.setUncaughtExceptionHandler(new ExceptionLogger(this, "Thread death: Uncaught exception on worker thread"));
        thread.start();
        // handler stays null until onInitialize runs, because getLooper only returns a looper once
        // the thread has started.
        handler = new Handler(thread.getLooper());
    }

    public void verifyThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
