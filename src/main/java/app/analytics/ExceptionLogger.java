/*
 * Uncaught-exception handler that writes the throwable, tagged with contextTag, to the error
 * logger of its worker's TaskContext; being synchronized, concurrent failures are logged one at a
 * time.
 */
package app.analytics;

public final class ExceptionLogger
    implements java.lang.Thread.UncaughtExceptionHandler
{
    public final AnalyticsWorker owner;
    public final String contextTag;

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable)
    {
        AnalyticsWorker analyticsWorker = owner;
        AnalyticsLogger analyticsLogger = ((TaskContext) analyticsWorker.context).logger;
        TaskContext.requireInitialized(analyticsLogger);
        LoggerNode errorLogger = analyticsLogger.errorLogger;
        errorLogger.logMessage(throwable, contextTag);
    }

    public ExceptionLogger(AnalyticsWorker worker, String exceptionName)
    {
        owner = worker;
        contextTag = exceptionName;
    }
}
