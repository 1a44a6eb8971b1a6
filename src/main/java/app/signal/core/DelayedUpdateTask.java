/*
 * Captures an owner, a flag and a timestamp at construction. When run, it passes the flag and
 * timestamp to the owner's listener onUpdate, on whichever thread runs it.
 */
package app.signal.core;

public final class DelayedUpdateTask implements Runnable {
    public final UpdateOwner owner;
    public final boolean enabled;
    public final long timestamp;

    @Override
    public final void run() {
        this.owner.listener.onUpdate(this.enabled, this.timestamp);
    }

    public DelayedUpdateTask(UpdateOwner owner, boolean enabled, long timestamp) {
        this.owner = owner;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}
