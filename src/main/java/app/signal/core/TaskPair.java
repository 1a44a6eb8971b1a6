/*
 * Holds a TaskOwner together with a Runnable in two final fields.
 */
package app.signal.core;

public final class TaskPair {

    public final TaskOwner owner;
    public final Runnable task;

    public TaskPair(TaskOwner owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }
}
