/*
 * When run, it reports failure to the callback with an AdLoadError built from code 3.
 */
package app.signal.core;

public final class SignalPosterRunnable implements Runnable {
  public final SuccessFailureCallback callback;
  public SignalPosterRunnable(final SuccessFailureCallback callback) {
    super();
    this.callback = callback;
  }

  @Override
  public final void run() {
    callback.onFailure(new AdLoadError(3));
  }
}
