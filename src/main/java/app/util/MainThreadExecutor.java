/*
 * Runs each task on a single-thread pool whose unbounded queue keeps tasks in submission order,
 * unless the caller is the thread held in mainThread. mainThread starts empty, so until it is
 * assigned every task is queued. The pool's one thread may end after 30 idle seconds and is
 * recreated for the next task, and RejectionHandler receives any task the pool rejects.
 */
package app.util;

import threading.RejectionHandler;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class MainThreadExecutor implements Executor {
   public final ThreadPoolExecutor executor;
   public final AtomicInteger pendingCount;
   public WeakReference mainThread;

   public MainThreadExecutor() {
      this.pendingCount = new AtomicInteger(1);
      this.mainThread = new WeakReference((Object)null);
      RejectionHandler handler = new RejectionHandler(this);
      long keepAlive = 30L;
      TimeUnit unit = TimeUnit.SECONDS;
      ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, keepAlive, unit, new LinkedBlockingQueue(), handler);
      pool.allowCoreThreadTimeOut(true);
      this.executor = pool;
   }

   public final void execute(Runnable runnable) {
      // Runs directly when already on the thread held in mainThread.
      if (Thread.currentThread() == this.mainThread.get()) {
         runnable.run();
      } else {
         this.executor.execute(runnable);
      }
   }
}
