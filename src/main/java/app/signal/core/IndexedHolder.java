/*
 * Holds a session entry together with an integer index in two final fields.
 */
package app.signal.core;

public final class IndexedHolder {
    public final SessionEntry sessionHolder;

    public final int index;

    public IndexedHolder(SessionEntry holder, int index) {
        this.sessionHolder = holder;
        this.index = index;
    }
}
