/*
 * Releases the holder's extractor and every sample queue of the owner.
 */
package app.signal.core;

public final class ShutdownRunnable implements Runnable {
  public final MediaPeriod owner;
  public final ExtractorHolder state;
  public ShutdownRunnable(final MediaPeriod owner, final ExtractorHolder state) {
    this.owner = owner;
    this.state = state;
  }

  @Override
  public final void run() {
    // The extractor field is cleared after release, so a second run skips it, while the sample
    // queues are released again on every run.
    Extractor loaderToRelease = state.extractor;
    if (loaderToRelease != null) {
      loaderToRelease.release();
      state.extractor = null;
    }
    for (int i = 0, size = owner.sampleQueues.size(); i < size; i++) {
      owner.sampleQueues.valueAt(i).release();
    }
  }
}
