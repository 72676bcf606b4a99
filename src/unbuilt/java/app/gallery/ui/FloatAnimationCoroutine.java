package app.gallery.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.lazy2.t_2;

import yi0.d0_2;
import yi0.f0_2;

/**
 * When the target carries a scroll distance, it starts a SmoothScrollCoroutine for that many
 * pixels.
 */
public final class FloatAnimationCoroutine extends vf0.j_2 implements Function2 {
    public final e0.d0_2 animationState;
    public final d0_2 scope;
    public final PhotoComponentViewEntity target;

    public FloatAnimationCoroutine(PhotoComponentViewEntity photoComponentViewEntity, d0_2 coroutineScope, e0.d0_2 textLayoutScope, Continuation continuation) {
        this.target = photoComponentViewEntity;
        this.scope = coroutineScope;
        this.animationState = textLayoutScope;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FloatAnimationCoroutine(target, scope, animationState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FloatAnimationCoroutine) create((d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        uf0.a_2 coroutineSingletons = uf0.a_2.COROUTINE_SUSPENDED;
        t_2.b(obj);
        PhotoComponentViewEntity photoComponentViewEntity = target;
        // A null target or a null scrollByPx does nothing and completes at once.
        if (photoComponentViewEntity != null) {
            Number number = photoComponentViewEntity.scrollByPx;
            if (number != null) {
                // Any Number is accepted and converted to float before the scroll.
                float floatValue = number.floatValue();
                SmoothScrollCoroutine smoothScrollCoroutine = new SmoothScrollCoroutine(animationState, floatValue, null);
                f0_2.u(scope, null, smoothScrollCoroutine, 3);
            }
        }
        return Unit.INSTANCE;
    }
}
