/*
 * Builds one analytics runtime per process and hands the same object to every caller. The private
 * constructor points the inherited runtime at itself, then creates and initializes the logger, the
 * worker and the event logger in that order. createTaskContext is synchronized, so two threads
 * calling it first still get a single instance; after that its arguments no longer change the
 * result. The static require helpers throw IllegalStateException for a null component and
 * otherwise call ensureInitialized on it.
 */
package app.analytics;

import android.app.Service;
import android.content.Context;

/**
 * The analytics runtime of the app: its worker thread, logs, event logger, session and flags. One
 * is created per process.
 */
public final class TaskContext extends AnalyticsContext {
    private static TaskContext instance;

    /**
     * Only the application context is kept, not the service, so the process-wide runtime does not
     * hold on to that service.
     */
    public final Context appContext;
    public final AnalyticsWorker worker;
    public final AnalyticsLogger logger;
    public final EventLogger eventLogger;
    public final SessionData session = new SessionData();
    public final FeatureFlags options = new FeatureFlags();

    private TaskContext(Context appContext) {
        this.appContext = appContext;
        // This is set before any component is built, so every component gets a context whose
        // runtime is already this object.
        runtime = this;
        logger = new AnalyticsLogger(this);
        logger.initialize();
        worker = new AnalyticsWorker(this);
        worker.initialize();
        eventLogger = new EventLogger(this);
        eventLogger.initialize();
    }

    /**
     * Returns the runtime of the service's process, creating it on the first call.
     */
    public static synchronized TaskContext createTaskContext(Service service, Object options, Object extras) {
        if (instance == null) {
            // Only the first service's context is used; options and extras do not affect what is
            // built.
            instance = new TaskContext(service.getApplicationContext());
        }
        return instance;
    }

    public SessionData getSessionStore() {
        return session;
    }

    public boolean isStarted() {
        // True once the worker reports itself initialized; the logger and event logger are not
        // consulted.
        return worker.initialized;
    }

    public static void requireNonNull(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireInitialized(LazyInitializer component) {
        // The null check comes first, so ensureInitialized is never called on a null component.
        requireNonNull(component);
        component.ensureInitialized();
    }

    public static void requireAvailable(EventLogger eventLogger) {
        requireInitialized(eventLogger);
    }
}
