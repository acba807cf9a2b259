package threading;

import app.util.MainThreadExecutor;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs a task the executor's pool turned away on the calling thread, unless the pool is shut down.
 */
public final class RejectionHandler implements RejectedExecutionHandler {
    public final MainThreadExecutor owner;

    public RejectionHandler(MainThreadExecutor owner) {
        this.owner = owner;
    }

    @Override
    public void rejectedExecution(Runnable task, ThreadPoolExecutor pool) {
        // After shutdown the task is dropped without a word. Otherwise it runs on the submitting
        // thread and blocks it until done.
        if (!pool.isShutdown()) {
            task.run();
        }
    }
}
