/*
 * Factory that returns the ad view module's view on each get, after passing it through
 * Checks.checkNotNull.
 */
package app.signal.core;

import android.view.View;

import app.support.Checks;

public final class ViewFactory implements Factory {
    public final AdViewModule holder;

    public ViewFactory(AdViewModule holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        View v = holder.view;
        Checks.checkNotNull(v, "Cannot return null from a non-@Nullable @Provides method");
        return v;
    }
}
