/*
 * Starts a jump to the target entity's requested page. invokeSuspend reads getPageToSet from the
 * captured entity. When both the entity and the page are non-null, it launches a child job in the
 * captured scope that calls ScrollToPageCoroutineKt.scrollToPage with the pager state and that
 * index. Nothing is awaited, and the body returns Unit right after the launch.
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

public final class IntAnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PagerState animationState;
    public final CoroutineScope scope;
    public final PhotoComponentViewEntity target;

    public IntAnimationCoroutine(PhotoComponentViewEntity photoComponentViewEntity, CoroutineScope coroutineScope, PagerState textLayoutScope, Continuation continuation) {
        super(2, continuation);
        this.target = photoComponentViewEntity;
        this.scope = coroutineScope;
        this.animationState = textLayoutScope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the continuation comes from the caller, while the entity, scope and pager state are
        // carried over from this instance.
        return new IntAnimationCoroutine(target, scope, animationState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((IntAnimationCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (target != null) {
            Number number = target.getPageToSet();
            if (number != null) {
                // intValue truncates toward zero, so a Double page of 2.9 becomes page 2, while an
                // Integer passes unchanged.
                int intValue = number.intValue();
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (launched, continuation) -> ScrollToPageCoroutineKt.scrollToPage(launched, animationState, intValue, continuation));
            }
        }
        return Unit.INSTANCE;
    }
}
