/*
 * A factory whose get() returns a new BundleWriterAggregator over the executor and the set of
 * bundle writer sources, both read from their providers at that call.
 */
package app.signal.core;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ExecutorSetFactory<T> implements Factory {
  public final Provider<Executor> executor;
  public final Provider<Set<BundleWriterSource<? extends BundleWriter<T>>>> futureSetProvider;
  public ExecutorSetFactory(
      final Provider<Executor> executor,
      final Provider<Set<BundleWriterSource<? extends BundleWriter<T>>>> futureCUSTOMProvider) {
    super();
    this.executor = executor;
    this.futureSetProvider = futureCUSTOMProvider;
  }

  @Override public final Object get() {
    return new BundleWriterAggregator<T>(executor.get(), futureSetProvider.get());
  }
}
