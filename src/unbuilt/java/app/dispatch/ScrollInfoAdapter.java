/*
 * Implements c1_2 over a LazyLayoutController. Its methods read the controller's line layout and
 * scroll position, and derive scroll estimates from the item index and the offset. f scrolls to an
 * item by running ScrollToItemLambda through the controller's scroll under ScrollPriority.Default.
 */
package app.dispatch;

import androidx.compose.foundation.lazy.layout.c1_2;
import androidx.compose.foundation.lazy.layout.f1_2;

import androidx.compose.foundation.gestures.Orientation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import mutation.ScrollPriority;

import routes.NavRouteBuilder;

import semantics.CollectionInfo;

public final class ScrollInfoAdapter implements c1_2 {
    public final LazyLayoutController owner;

    public ScrollInfoAdapter(LazyLayoutController lazyLayoutController) {
        this.owner = lazyLayoutController;
    }

    @Override
    public final int a() {
        // Returns the negated start offset plus the end padding. Example: a start offset of -20
        // and an end padding of 30 give 50.
        return -this.owner.getLineLayout().startOffset + this.owner.getLineLayout().endPadding;
    }

    // Estimated scroll position: 500 per item before the first visible one, plus the offset into it.
    @Override
    public final float b() {
        int index = this.owner.scrollPosition.getIndex();
        int offset = this.owner.scrollPosition.getScrollOffset();
        // While the controller can still scroll forward, 100 is added. Example: index 2 and offset
        // 40 give 1140, and 1040 once forward scrolling is no longer possible.
        if (this.owner.canScrollForward()) {
            return (float) (index * 500 + offset) + 100;
        }
        return index * 500 + offset;
    }

    @Override
    public final CollectionInfo c() {
        // Both counts are given as -1.
        return new CollectionInfo(-1, -1);
    }

    @Override
    public final int d() {
        // viewportSize packs two ints into a long. The low 32 bits are taken for a vertical layout
        // and the high 32 bits otherwise.
        long e = this.owner.getLineLayout().orientation == Orientation.Vertical
                ? this.owner.getLineLayout().viewportSize() & 4294967295L
                : this.owner.getLineLayout().viewportSize() >> 32;
        return (int) e;
    }

    @Override
    public final float e() {
        // This is the same estimate as b without the forward bonus. Example: index 3 and offset 10
        // give 1510.
        return this.owner.scrollPosition.getIndex() * 500 + this.owner.scrollPosition.getScrollOffset();
    }

    @Override
    public final Object f(int index, f1_2 continuation) {
        NavRouteBuilder navRouteBuilder = LazyLayoutController.routeBuilder;
        LazyLayoutController lazyLayoutController = this.owner;
        lazyLayoutController.getClass();
        ScrollToItemLambda scrollLambda = new ScrollToItemLambda(lazyLayoutController, index, null);
        Object result = lazyLayoutController.scroll(ScrollPriority.Default, scrollLambda, continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any result other than the suspension marker becomes Unit, and the suspension marker is
        // returned so that the caller is resumed later.
        if (result != suspended) {
            result = Unit.INSTANCE;
        }
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
