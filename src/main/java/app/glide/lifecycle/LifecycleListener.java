/*
 * Defines the start, stop and destroy callbacks that lifecycle-aware listeners implement.
 */
package app.glide.lifecycle;

public interface LifecycleListener {
    void onDestroy();

    void onStart();

    void onStop();
}
