package lifecycle.observer;

import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import vf0.j_2;

import yi0.d0_2;

/**
 * Coroutine body that adds sharedState as a process lifecycle observer.
 */
public final class ObserverRegistration extends j_2 implements Function2 {
    public final SharedState observer;

    public ObserverRegistration(SharedState sharedState, Continuation continuation) {
        super(2, continuation);
        this.observer = sharedState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ObserverRegistration(this.observer, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserverRegistration) create((d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        uf0.a_2 suspended = uf0.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SharedState sharedState = this.observer;
        // The flag is set only after adding, so later runs skip registration and the observer is
        // not added twice.
        if (!sharedState.registered) {
            ProcessLifecycleOwner.i.f.a(sharedState);
            sharedState.registered = true;
        }
        return Unit.INSTANCE;
    }
}
