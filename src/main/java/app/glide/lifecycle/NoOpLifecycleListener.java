/*
 * Implements every lifecycle callback as an empty method, so registering it has no effect.
 */
package app.glide.lifecycle;

public final class NoOpLifecycleListener implements LifecycleListenerBase {
    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
