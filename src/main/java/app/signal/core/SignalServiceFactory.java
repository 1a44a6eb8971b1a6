/*
 * Creates a new SignalService on each get. The context, executor and config are pulled from the
 * three providers at call time, so each service sees whatever those providers return then.
 */
package app.signal.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SignalServiceFactory implements ServiceProvider {
    public final InstanceSource<Context> contextProvider;
    public final InstanceSource<Executor> executorProvider;
    public final InstanceSource<SignalConfig> configProvider;

    public SignalServiceFactory(InstanceSource<Context> contextProvider, InstanceSource<Executor> executorProvider, InstanceSource<SignalConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        return new SignalService(this.contextProvider.get(), executorProvider.get(), configProvider.get());
    }
}
