/*
 * Runs as a coroutine body that adds a shared observer to the process-wide lifecycle from
 * ProcessLifecycleOwner and marks it registered, so repeated runs with the same SharedState add it
 * only once. Each invoke builds a fresh copy through create, carrying the same SharedState, and
 * runs it to completion without suspending.
 */
package lifecycle.observer;

import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ObserverRegistration extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SharedState observer;

    public ObserverRegistration(SharedState sharedState, Continuation continuation) {
        super(2, continuation);
        this.observer = sharedState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Drops the first argument; only the continuation and the shared observer reach the new
        // instance.
        return new ObserverRegistration(this.observer, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ObserverRegistration) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SharedState sharedState = this.observer;
        // The flag is checked first so one SharedState is not added twice; it is set only after
        // addObserver returns, so a throwing add leaves it false and a later run tries again.
        if (!sharedState.registered) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(sharedState);
            sharedState.registered = true;
        }
        return Unit.INSTANCE;
    }
}
