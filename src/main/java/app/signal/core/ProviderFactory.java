/*
 * A factory whose get() builds a new AsyncSignalSource from the task executor supplied at that
 * moment.
 */
package app.signal.core;

public final class ProviderFactory implements Factory {
  public final Provider<TaskExecutor> provider;
  public ProviderFactory(final Provider<TaskExecutor> provider) {
    super();
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new AsyncSignalSource(provider.get());
  }
}
