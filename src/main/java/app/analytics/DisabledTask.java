/*
 * A task that always reports itself disabled, since isEnabled is final and returns false.
 */
package app.analytics;

public final class DisabledTask extends AbstractTask {
    public DisabledTask(TaskContext taskContext) {
        super(taskContext);
    }

    @Override // app.analytics.AbstractTask
    public final boolean isEnabled() {
        return false;
    }
}
