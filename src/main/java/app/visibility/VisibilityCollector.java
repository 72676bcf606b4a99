/*
 * Coroutine body, built as a suspend lambda, that reports visibility once when launched: if the
 * observed boolean state reads false it sends VisibilityEvent.INSTANCE to onVisibleChanged, then
 * completes with Unit without ever suspending.
 */
package app.visibility;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class VisibilityCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onVisibleChanged;
    public final MutableState visibleState;


    public VisibilityCollector(Function1 function1, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.onVisibleChanged = function1;
        this.visibleState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance bound to the given continuation, carrying over the same callback
        // and state references.
        return new VisibilityCollector(this.onVisibleChanged, this.visibleState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Entry point the coroutine machinery calls with a scope and continuation; it builds a new
        // instance through create and runs its body at once.
        return ((VisibilityCollector) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any state is read.
        ResultKt.throwOnFailure(obj);
        // The state value must be a Boolean, since the cast and unboxing fail on null or any other
        // type; the callback fires only while the state reads false.
        if (!((Boolean) this.visibleState.getValue()).booleanValue()) {
            this.onVisibleChanged.invoke(VisibilityEvent.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
