/*
 * Factory that, on each get, builds a new EnvironmentSignalSource from the current task executor
 * and environment info.
 */
package app.signal.core;

public final class PairFactory implements Factory {
    public final Provider<TaskExecutor> executorSource;
    public final Provider<EnvironmentInfo> environmentSource;

    public PairFactory(Provider<TaskExecutor> executorSource, Provider<EnvironmentInfo> environmentSource) {
        this.executorSource = executorSource;
        this.environmentSource = environmentSource;
    }

    @Override
    public final Object get() {
        return new EnvironmentSignalSource(this.executorSource.get(), this.environmentSource.get());
    }
}
