/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package app.follow.tasks;

public interface EmptyCallback {
}
