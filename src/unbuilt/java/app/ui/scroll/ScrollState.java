/*
 * Scroll position for an index-based scroller. The index, offset and max value sit in c0_2.v
 * holders, and the ScrollableState calls scroll, isScrollInProgress and dispatchRawDelta are
 * forwarded to a ScrollableStateImpl built around an ActionDispatcher on this state. The two
 * canScroll flags are c0_2.q values computed by ScrollCanScrollCheck from the index and max value,
 * and scrollToIndex turns a target index into a relative scroll.
 */
package app.ui.scroll;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.v2_2;

import app.market.ActionDispatcher;
import app.animation.RestoreLambda;
import app.animation.ScrollStepLambda;
import app.coroutines.Continuation2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.foundation.gestures.ScrollableState;
import app.gestures.ScrollableStateImpl;
import flow.events.ScrollStateRef;
import app.pointer.NavRouteBuilder;
import app.saving.SaveLambda;
import app.scrolling.WorkProgressKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollState implements ScrollableState {
    /**
     * Shared Saver built from a SaveLambda and a RestoreLambda.
     */
    public static final NavRouteBuilder Saver = new NavRouteBuilder(new SaveLambda(19), new RestoreLambda(13));
    public final v2_2 indexState;
    public final v2_2 maxValueState;
    public final v2_2 offsetState;
    public final ScrollableStateImpl scrollableState;
    /**
     * Each state owns its own ScrollStateRef for interactions.
     */
    public final ScrollStateRef interactions = new ScrollStateRef();
    public final j0_2 canScrollForward;
    public final j0_2 canScrollBackward;
    public float value;

    public ScrollState(int index) {
        this.indexState = c0_2.v(index);
        this.offsetState = c0_2.v(0);
        // Offset starts at 0 and the max value at Integer.MAX_VALUE, so only the index is set by
        // the caller.
        this.maxValueState = c0_2.v(Integer.MAX_VALUE);
        this.scrollableState = new ScrollableStateImpl(new ActionDispatcher(this, 12));
        // Id 0 builds the forward check and id 1 the backward check; both read this state's
        // holders.
        this.canScrollForward = c0_2.q(new ScrollCanScrollCheck(this, 0));
        this.canScrollBackward = c0_2.q(new ScrollCanScrollCheck(this, 1));
    }

    public static Object scrollToIndex(ScrollState scrollState, int index, SuspendLambda continuation) {
        ScrollStepLambda animationSpec = new ScrollStepLambda(null, 7);
        // The scroll is relative, target minus current index: from index 3, target 5 scrolls by 2
        // and target 1 by -2, and a target equal to the current index passes 0.
        Object scroll = WorkProgressKt.scroll(scrollState, index - scrollState.getIndex(), animationSpec, continuation);
        // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends too; any finished
        // result is replaced by Unit.
        if (scroll == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return scroll;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object scroll(MutatePriority mutatePriority, Function2 function2, Continuation2 continuation2) {
        // Same pass-through rule as scrollToIndex: the suspension marker goes up unchanged, and
        // anything else becomes Unit.
        Object scroll = this.scrollableState.scroll(mutatePriority, function2, continuation2);
        if (scroll == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return scroll;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean isScrollInProgress() {
        return this.scrollableState.isScrollInProgress();
    }

    @Override
    public final boolean canScrollBackward() {
        // Reads the value computed by ScrollCanScrollCheck with id 1.
        return (Boolean) this.canScrollBackward.getValue();
    }

    @Override
    public final boolean canScrollForward() {
        // Reads the value computed by ScrollCanScrollCheck with id 0.
        return (Boolean) this.canScrollForward.getValue();
    }

    @Override
    public final float dispatchRawDelta(float delta) {
        return this.scrollableState.dispatchRawDelta(delta);
    }

    public final int getIndex() {
        return this.indexState.h();
    }
}
