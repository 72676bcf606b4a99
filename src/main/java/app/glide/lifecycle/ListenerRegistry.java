/*
 * Declares how LifecycleListener objects are added and removed; the lifecycle-backed manager
 * implements it.
 */
package app.glide.lifecycle;

public interface ListenerRegistry {
    void removeListener(LifecycleListener listener);

    void addListener(LifecycleListener listener);
}
