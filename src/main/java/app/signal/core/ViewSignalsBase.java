/*
 * Holds the view, web view, store and response config given at construction, and creates state
 * emitters over a listener set the caller supplies.
 */
package app.signal.core;

import android.view.View;

import java.util.Set;

public class ViewSignalsBase {
  public final View view;
  public final AdWebView platform;
  public final AdViewStore store;
  public final AdResponseConfig config;

  public ViewSignalsBase(
      final View view,
      final AdWebView platform,
      final AdViewStore store,
      final AdResponseConfig config) {
    super();
    this.view = view;
    this.platform = platform;
    this.store = store;
    this.config = config;
  }

  /**
   * Returns a new StateEmitter on every call, built only from the listener set passed in; the
   * stored fields play no part.
   */
  public StateEmitter createSignalsRequester(final Set<ExecutorListener<StateListener>> listenerSet) {
    StateEmitter requester = new StateEmitter(
        listenerSet);

    return requester;
  }

}
