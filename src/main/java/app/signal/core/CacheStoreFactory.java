/*
 * Builds a new CacheStore on every get call, from whatever the wrapped source provider returns at
 * that moment.
 */
package app.signal.core;

public final class CacheStoreFactory implements ServiceProvider {
    public final InstanceSource<CacheSource> sourceProvider;

    public CacheStoreFactory(InstanceSource<CacheSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        return new CacheStore(this.sourceProvider.get());
    }
}
