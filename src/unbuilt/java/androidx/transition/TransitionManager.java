/*
 * Schedules a transition on a laid-out scene root. The root is recorded as pending and a clone of
 * the transition is made. Transitions already running on that root are paused, and the clone
 * captures its first set of values. A TransitionStarter is then registered, which finishes the job
 * at the next pre-draw or undoes it on detach. Running transitions are kept per thread in a weakly
 * held map keyed by scene root.
 */
package androidx.transition;

import android.view.ViewGroup;

import collection.ViewTransitionMap;

import view.ViewTransitionStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import pl.jaltavik.eobuwieapp.R;

public abstract class TransitionManager {

    /**
     * Used when the caller passes null. It is always cloned before use, so the shared instance
     * itself never runs.
     */
    public static final AutoTransition DEFAULT_TRANSITION = new AutoTransition();
    /**
     * Holds a WeakReference to the running-transitions map per thread, so the map can be collected
     * once no listener or caller still references it.
     */
    public static final ThreadLocal RUNNING_TRANSITIONS = new ThreadLocal();
    /**
     * Scene roots with a starter registered that has not yet fired. TransitionStarter removes the
     * root on pre-draw or on detach.
     */
    public static final ArrayList PENDING_SCENES = new ArrayList();

    public static void beginDelayedTransition(ViewGroup viewGroup, Transition transition) {
        ArrayList arrayList = PENDING_SCENES;
        // A scene root that already has a pending transition is skipped.
        if (!arrayList.contains(viewGroup)) {
            WeakHashMap weakHashMap = ViewTransitionStore.viewMap;
            // A root that has not been laid out gets no transition and is not marked pending.
            if (viewGroup.isLaidOut()) {
                arrayList.add(viewGroup);
                if (transition == null) {
                    transition = DEFAULT_TRANSITION;
                }
                // Working on a clone lets the same transition object, or the default, be passed
                // again while this copy is still running.
                Transition clone = transition.clone();
                ArrayList arrayList2 = (ArrayList) getRunningTransitions().get(viewGroup);
                // Running transitions on this root are paused before values are captured.
                // TransitionStarter resumes them after the new transition is added, or on detach.
                if (arrayList2 != null && arrayList2.size() > 0) {
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        ((Transition) it.next()).pause(viewGroup);
                    }
                }
                if (clone != null) {
                    // Called with true here and with false in TransitionStarter after the layout
                    // change, so the two captures bracket the change.
                    clone.captureValues(viewGroup, true);
                }
                if (viewGroup.getTag(R.id.transition_current_scene) != null) {
                    throw new ClassCastException();
                }
                viewGroup.setTag(R.id.transition_current_scene, null);
                if (clone != null) {
                    TransitionStarter transitionStarter = new TransitionStarter();
                    transitionStarter.transition = clone;
                    transitionStarter.sceneRoot = viewGroup;
                    // The same starter is registered for pre-draw and for detach. Whichever fires
                    // first removes both registrations.
                    viewGroup.addOnAttachStateChangeListener(transitionStarter);
                    viewGroup.getViewTreeObserver().addOnPreDrawListener(transitionStarter);
                }
            }
        }
    }

    /**
     * Returns the current thread's map, or creates and stores a fresh empty one when no reference
     * was stored or its map has been collected.
     */
    public static ViewTransitionMap getRunningTransitions() {
        ThreadLocal threadLocal = RUNNING_TRANSITIONS;
        WeakReference weakReference = (WeakReference) threadLocal.get();
        if (weakReference != null) {
            ViewTransitionMap viewTransitionMap = (ViewTransitionMap) weakReference.get();
            if (viewTransitionMap != null) {
                return viewTransitionMap;
            }
        }
        ViewTransitionMap viewTransitionMap2 = new ViewTransitionMap(0);
        threadLocal.set(new WeakReference(viewTransitionMap2));
        return viewTransitionMap2;
    }
}
