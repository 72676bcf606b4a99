package app.view.insets;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import androidx.appcompat.view.menu.AnimationStartTask;
import androidx.datastore.preferences.protobuf.AnimationCallback;

import common.StubRepository;

import graphics.EdgeInsets;

import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Turns window insets changes into animations once the view is laid out. Each change is diffed
 * against the last snapshot seen, and only the types that changed are animated.
 */
public final class InsetsAnimationListener implements View.OnApplyWindowInsetsListener {
    public final AnimationCallback dispatcher;
    public InsetsSnapshot lastInsets;

    public InsetsAnimationListener(View view, AnimationCallback dispatcher) {
        this.dispatcher = dispatcher;

        WeakHashMap weakHashMap = ViewCompatRegistry.views;
        InsetsSnapshot rootInsets = RootInsets.get(view);
        InsetsSnapshot impl = null;
        if (rootInsets != null) {
            // Takes a snapshot of the root insets at construction, through the builder for the
            // running API level (30+, 29, or older), so the first change after layout has a
            // baseline. It stays null when the view has no root insets yet.
            impl = (Build.VERSION.SDK_INT >= 30 ? new InsetsBuilderApi30(rootInsets) : (Build.VERSION.SDK_INT >= 29 ? new InsetsBuilderApi29(rootInsets) : new OrderRepositoryFactory(rootInsets))).build();
        }
        this.lastInsets = impl;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Before layout there is nothing on screen to animate from. The snapshot still becomes the
        // baseline for the next change.
        if (!view.isLaidOut()) {
            // The view is not laid out yet, so we don't animate,
            // just cache the insets and return.
            InsetsSnapshot originalInsets = InsetsSnapshot.from(view, windowInsets);
            lastInsets = originalInsets;
            return ClientSession.forwardToView(view, windowInsets);
        }

        InsetsSnapshot insets = InsetsSnapshot.from(view, windowInsets);
        InsetsSnapshotImpl rootWindowInsets = insets.impl;
        if (lastInsets == null) {
            // If we don't have any insets, we can't calculate any diff. Grab the
            // current root insets instead
            WeakHashMap weakHashMap = ViewCompatRegistry.views;
            lastInsets = RootInsets.get(view);

            if (lastInsets == null) {
                // We still don't have any insets. We're missing out on an animation but
                // we should still update the refs
                lastInsets = insets;
                return ClientSession.forwardToView(view, windowInsets);
            }
        }

        AnimationCallback previousCallback = ClientSession.getCallback(view);
        // A callback may already have received these exact insets. Starting a second animation for
        // them would run the same transition twice.
        if (previousCallback != null
                && Objects.equals((WindowInsets) previousCallback.dispatchedInsets, windowInsets)) {
            // These insets were already dispatched to the callback, so no new
            // animation is started
            return ClientSession.forwardToView(view, windowInsets);
        }


        // We need to collect all the changed types
        int changedTypes = 0;
        // Checks the nine single-bit types 1, 2, 4, … 256. For example, if only types 1 and 8
        // differ, changedTypes ends up as 9.
        for (int i = 1; i <= 256; i <<= 1) {
            if (!rootWindowInsets.getInsets(i).equals(lastInsets.impl.getInsets(i))) {
                changedTypes |= i;
            }
        }

        // We've collected all the changed types. This may be zero if no insets were
        // changed
        if (changedTypes == 0) {
            // No changed types. No animation needed
            return ClientSession.forwardToView(view, windowInsets);
        }

        // If the IME (type 8) is changing, the interpolator depends on whether its
        // bottom inset grows or shrinks
        Interpolator interpolator = null;
        // For the IME type, a bottom inset that grows gets ClientSession.instance. A bottom inset
        // that stays equal or shrinks gets hideInterpolator.
        if ((changedTypes & 8) != 0) {
            interpolator = rootWindowInsets.getInsets(8).bottom >
            lastInsets.impl.getInsets(8).bottom ? ClientSession.instance : ClientSession.hideInterpolator;
        } else {
            interpolator = ClientSession.defaultInterpolator;
        }

        // Every animation lasts 160 ms and starts at fraction 0, before the animator is created
        // from that duration.
        MutableState animationState = new MutableState(changedTypes, interpolator, 160L);
        animationState.impl.setFraction(0.0F);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(animationState.impl.getDurationMillis());

        EdgeInsets startBounds = lastInsets.impl.getInsets(changedTypes);
        EdgeInsets endBounds = rootWindowInsets.getInsets(changedTypes);
        // Bounds are taken per side as min and max, so they hold whichever way the insets move.
        // For example, a bottom going from 0 to 300 gives lower 0 and upper 300.
        EdgeInsets startLower = EdgeInsets.of(
                Math.min(startBounds.left, endBounds.left),
                Math.min(startBounds.top, endBounds.top),
                Math.min(startBounds.right, endBounds.right),
                Math.min(startBounds.bottom, endBounds.bottom));

        EdgeInsets startUpper = EdgeInsets.of(Math.max(startBounds.left, endBounds.left),
                Math.max(startBounds.top, endBounds.top), Math.max(startBounds.right, endBounds.right),
                Math.max(startBounds.bottom, endBounds.bottom));
        StubRepository boundsAnimatorBounds = new StubRepository(11, startLower, startUpper);

        // Now dispatch the start, update and end callbacks.
        ClientSession.dispatchOnPrepare(view, animationState, windowInsets, false);
        animator.addUpdateListener(new InsetsUpdateListener(animationState, insets, lastInsets, changedTypes, view));
        animator.addListener(new InsetsEndListener(animationState, view, 1));
        // The animation starts on the next pre-draw, after dispatchOnPrepare has already run with
        // the new insets.
        ProductDataSource.addOnPreDraw(view,
                new AnimationStartTask(view, animationState, boundsAnimatorBounds, animator));

        // The target insets become the baseline now, not when the animation ends. A change that
        // arrives mid-animation is diffed against these.
        lastInsets = insets;
        return ClientSession.forwardToView(view, windowInsets);
    }

}
