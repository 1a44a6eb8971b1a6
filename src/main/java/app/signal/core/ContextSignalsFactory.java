/*
 * A factory whose get() builds a new ContextSignalSource from the config, task executor and
 * context its three providers supply at that call.
 */
package app.signal.core;

import android.content.Context;

public final class ContextSignalsFactory implements Factory {
  public final Provider<SignalConfig> configProvider;
  public final Provider<TaskExecutor> executorProvider;
  public final Provider<Context> contextProvider;
  public ContextSignalsFactory(
      final Provider<SignalConfig> configProvider,
      final Provider<TaskExecutor> executorProvider,
      final Provider<Context> contextProvider) {
    super();
    this.configProvider = configProvider;
    this.executorProvider = executorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new ContextSignalSource(configProvider.get(), executorProvider.get(), contextProvider.get());
  }
}
