/*
 * Starts a pager scroll by the target entity's scroll amount in pixels. invokeSuspend reads
 * getScrollByPx from the captured entity. When both the entity and the amount are present, it
 * launches a child job in the captured scope that calls SmoothScrollCoroutineKt.smoothScroll with
 * the pager state. The body never suspends and returns Unit right after the launch, without
 * waiting for the scroll to finish.
 */
package app.gallery.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.pager.PagerState;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class FloatAnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PagerState animationState;
    public final CoroutineScope scope;
    public final PhotoComponentViewEntity target;

    public FloatAnimationCoroutine(PhotoComponentViewEntity photoComponentViewEntity, CoroutineScope coroutineScope, PagerState textLayoutScope, Continuation continuation) {
        super(2, continuation);
        this.target = photoComponentViewEntity;
        this.scope = coroutineScope;
        this.animationState = textLayoutScope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver argument is ignored, so the new instance keeps the scope captured at
        // construction, not one the caller passes in.
        return new FloatAnimationCoroutine(target, scope, animationState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FloatAnimationCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value passed to resume is a failed Result, this throws before any scroll is
        // launched.
        ResultKt.throwOnFailure(obj);
        if (target != null) {
            Number number = target.getScrollByPx();
            if (number != null) {
                // The amount is copied into a local before the lambda captures it, so the launched
                // job uses the value read now even if the entity later reports another.
                float floatValue = number.floatValue();
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (launched, continuation) -> SmoothScrollCoroutineKt.smoothScroll(launched, animationState, floatValue, continuation));
            }
        }
        return Unit.INSTANCE;
    }
}
