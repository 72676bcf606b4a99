/*
 * Finishes a transition queued by TransitionManager, using the transition and sceneRoot fields
 * that must be set before registration. On pre-draw it removes both listener registrations and
 * claims the root from the pending list. It then records the transition as running, captures end
 * values, resumes earlier transitions and plays. On detach it removes the same registrations,
 * resumes paused transitions and discards captured values.
 */
package androidx.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import collection.ViewTransitionMap;

import java.util.ArrayList;
import java.util.Iterator;

public final class TransitionStarter implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    public Transition transition;
    public ViewGroup sceneRoot;

    @Override
    public final boolean onPreDraw() {
        ArrayList arrayList;
        Transition transition = this.transition;
        ViewGroup root = this.sceneRoot;
        ViewTreeObserver viewTreeObserver = root.getViewTreeObserver();
        // Both registrations are removed first so this starter runs at most once.
        viewTreeObserver.removeOnPreDrawListener(this);
        root.removeOnAttachStateChangeListener(this);
        ArrayList arrayList2 = TransitionManager.PENDING_SCENES;
        ViewGroup sceneRoot = this.sceneRoot;
        // If the root is no longer pending, nothing plays. Returning true still lets the frame
        // draw.
        if (!arrayList2.remove(sceneRoot)) {
            return true;
        }
        ViewTransitionMap runningTransitions = TransitionManager.getRunningTransitions();
        ArrayList arrayList3 = (ArrayList) runningTransitions.get(sceneRoot);
        // Transitions already running on this root are copied so they can be resumed after this one joins.
        if (arrayList3 == null) {
            arrayList3 = new ArrayList();
            runningTransitions.put(sceneRoot, arrayList3);
            arrayList = null;
        } else if (arrayList3.size() > 0) {
            arrayList = new ArrayList(arrayList3);
        } else {
            arrayList = null;
        }
        // The running entry is added before the end-removal listener is attached, so
        // TransitionEndRemover always finds this root's list.
        arrayList3.add(transition);
        transition.addListener(new TransitionEndRemover(this, runningTransitions));
        // Captured with false after layout, pairing with the capture made with true in
        // beginDelayedTransition.
        transition.captureValues(sceneRoot, false);
        // The copy was taken before the new transition was added, so only earlier transitions are
        // resumed.
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((Transition) it.next()).resume(sceneRoot);
            }
        }
        transition.playTransition(sceneRoot);
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        ViewGroup root = this.sceneRoot;
        ViewTreeObserver viewTreeObserver = root.getViewTreeObserver();
        viewTreeObserver.removeOnPreDrawListener(this);
        root.removeOnAttachStateChangeListener(this);
        ArrayList arrayList = TransitionManager.PENDING_SCENES;
        ViewGroup sceneRoot = this.sceneRoot;
        // Removing the root from pending lets a later beginDelayedTransition on it be accepted
        // again.
        arrayList.remove(sceneRoot);
        ArrayList<Transition> arrayList2 = (ArrayList) TransitionManager.getRunningTransitions().get(sceneRoot);
        if (arrayList2 != null && arrayList2.size() > 0) {
            for (Transition transition : arrayList2) {
                transition.resume(sceneRoot);
            }
        }
        // The transition will not play, so its captured values are dropped.
        this.transition.clearValues(true);
    }
}
