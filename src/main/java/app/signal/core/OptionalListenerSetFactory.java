/*
 * Builds the optional impression listener set. It is empty when the JSON provider yields null, and
 * otherwise holds one listener that pairs the response listener with the executor.
 */
package app.signal.core;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import support.base.util.Checks;

public final class OptionalListenerSetFactory implements Factory {
  public final Provider<AdResponseListener> responseListenerProvider;
  public final Provider<Executor> executorProvider;
  public final Provider<JSONObject> jsonProvider;
  public OptionalListenerSetFactory(
      final Provider<AdResponseListener> responseListenerProvider,
      final Provider<Executor> executorProvider,
      final Provider<JSONObject> jsonProvider) {
    super();
    this.responseListenerProvider = responseListenerProvider;
    this.executorProvider = executorProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public final Object get() {
    // Both providers are read on every call, even when the JSON turns out null and neither value
    // is used.
    AdResponseListener fetcher =  responseListenerProvider.get();
    Executor executor =  executorProvider.get();
    Set<ExecutorListener<ImpressionListener>> listener;
    JSONObject ctsServerSettings = jsonProvider.get();
    if (ctsServerSettings == null) {
      // The empty and singleton sets from Collections are immutable, so callers cannot add to the
      // result.
      listener = Collections.emptySet();
    } else {
      ExecutorListener<ImpressionListener> listenerPair =
          new ExecutorListener<>(fetcher, executor);
      listener = Collections.singleton(listenerPair);
    }
    Checks.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }
}
