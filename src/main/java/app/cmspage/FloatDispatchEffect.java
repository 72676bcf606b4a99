/*
 * Coroutine body that passes the stored float to the stored scroll connection's updateMaxOffset
 * and then finishes with Unit. invoke builds a fresh instance through create, bound to the given
 * continuation, and runs it at once, so every call carries the same target and value.
 * invokeSuspend has no suspension point and completes in a single step.
 */
package app.cmspage;

import kotlin.ResultKt;
import app.menu.BottomBarPanelScrollConnection;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class FloatDispatchEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BottomBarPanelScrollConnection target;
    public final float value;

    public FloatDispatchEffect(BottomBarPanelScrollConnection target, float value, Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((FloatDispatchEffect)(create((CoroutineScope)object, (Continuation)object2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new FloatDispatchEffect(target, value, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result it was resumed with is a failure, before any update happens.
        ResultKt.throwOnFailure(object);
        BottomBarPanelScrollConnection connection = this.target;
        float offset = this.value;
        connection.updateMaxOffset(offset);
        return Unit.INSTANCE;
    }
}
