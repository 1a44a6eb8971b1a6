/*
 * Runs the task held in an AtomicReference at most once. getAndSet(null) takes it atomically, so
 * any later or concurrent run finds null and does nothing.
 */
package app.signal.core;

import java.util.concurrent.atomic.AtomicReference;

public final class RunOnceRunnable implements Runnable {
  public final AtomicReference task;
  public RunOnceRunnable(final AtomicReference task) {
    super();
    this.task = task;
  }

  @Override
  public final void run() {
    Runnable toRun = (Runnable) task.getAndSet(null);
    if (toRun != null) {
      toRun.run();
    }
  }
}
