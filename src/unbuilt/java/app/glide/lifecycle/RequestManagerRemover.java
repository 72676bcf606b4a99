/*
 * On destroy, removes the entry keyed by its lifecycle from the repository's map; start and stop
 * do nothing.
 */
package app.glide.lifecycle;

import androidx.lifecycle.p_2;

import java.util.HashMap;

import app.repository.StubRepository;

public final class RequestManagerRemover implements LifecycleListener {

    public final StubRepository registry;
    public final p_2 lifecycle;

    /**
     * Holds the map owner and the lifecycle key that the entry was stored under.
     */
    public RequestManagerRemover(StubRepository registry, p_2 lifecycle) {
        this.registry = registry;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
        ((HashMap) this.registry.map).remove(this.lifecycle);
    }
}
