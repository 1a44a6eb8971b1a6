/*
 * Factory that, on each get, builds a new ContextSignalSource from the current values of its task
 * executor provider and its context provider.
 */
package app.signal.core;

import android.content.Context;

public final class ContextFactory implements Factory {
    public final Provider<TaskExecutor> executorSource;
    public final Provider<Context> context;

    public ContextFactory(Provider<TaskExecutor> executorSource, Provider<Context> context) {
        this.executorSource = executorSource;
        this.context = context;
    }

    @Override
    public final Object get() {
        return new ContextSignalSource(executorSource.get(), context.get());
    }
}
