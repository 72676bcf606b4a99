/*
 * Marker subtype of LifecycleListener that adds no methods; the no-op and connectivity listeners
 * here implement it.
 */
package app.glide.lifecycle;

public interface LifecycleListenerBase extends LifecycleListener {
}
