/*
 * Listener that TransitionStarter attaches to each transition it plays. When the transition ends,
 * it drops that transition from its scene root's list of running transitions and then unregisters
 * itself, so it acts once.
 */
package androidx.transition;

import android.view.ViewGroup;

import collection.ViewTransitionMap;

import java.util.ArrayList;

public final class TransitionEndRemover extends TransitionListener {

    public final TransitionStarter owner;
    public final ViewTransitionMap runningTransitions;

    public TransitionEndRemover(TransitionStarter transitionStarter, ViewTransitionMap viewTransitionMap) {
        this.owner = transitionStarter;
        this.runningTransitions = viewTransitionMap;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        ViewGroup sceneRoot = this.owner.sceneRoot;
        ((ArrayList) this.runningTransitions.get(sceneRoot)).remove(transition);
        // Removing itself keeps the finished transition from holding this listener and its map
        // reference.
        transition.removeListener(this);
    }
}
