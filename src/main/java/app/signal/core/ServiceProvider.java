/*
 * Adds nothing to InstanceSource; the factories here implement it to supply new instances through
 * get.
 */
package app.signal.core;

public interface ServiceProvider<T> extends InstanceSource<T> {
}
