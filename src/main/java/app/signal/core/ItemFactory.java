/*
 * Factory that, on each get, wraps the current item source in a new ExpiringItemSource. It passes
 * the value 10000L and the current clock, and runs the result through Checks.checkNotNull before
 * returning it.
 */
package app.signal.core;

import app.support.Checks;

public final class ItemFactory implements Factory {
    public final Provider<ItemSource> itemSource;
    public final Provider<app.common.util.Clock> clockSource;

    public ItemFactory(Provider<ItemSource> itemSource, Provider<app.common.util.Clock> clockSource) {
        this.itemSource = itemSource;
        this.clockSource = clockSource;
    }

    @Override
    public final Object get() {
        ItemSource source = itemSource.get();
        app.common.util.Clock clock = clockSource.get();
        ExpiringItemSource expiringSource = new ExpiringItemSource<>(source, 10000L, clock);
        Checks.checkNotNull(expiringSource, "Cannot return null from a non-@Nullable @Provides method");
        return expiringSource;
    }
}
