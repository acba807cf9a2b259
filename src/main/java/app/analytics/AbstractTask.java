package app.analytics;

/**
 * A unit of analytics work run within a task context; isEnabled says whether it may run.
 */
public abstract class AbstractTask {
    public final TaskContext context;

    public AbstractTask(TaskContext context) {
        this.context = context;
    }

    /**
     * Subclasses decide from their context whether this task may run.
     */
    public abstract boolean isEnabled();
}
