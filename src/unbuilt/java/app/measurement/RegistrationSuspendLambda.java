/*
 * A two-argument suspend lambda tied to one AddressFormField manager. create builds a fresh
 * instance that shares that manager and stores its first argument, the coroutine scope, in value.
 * invoke then runs that new instance's invokeSuspend with Unit.
 */
package app.measurement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlinx.coroutines.CoroutineScope;

public final class RegistrationSuspendLambda extends SuspendLambda
implements Function2 {
    public Object value;
    public final AddressFormField manager;

    public RegistrationSuspendLambda(AddressFormField measurementManagerFutures, Continuation continuation) {
        // The arity of 2 passed to SuspendLambda matches the two arguments of Function2.invoke.
        super(2, continuation);
        this.manager = measurementManagerFutures;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        RegistrationSuspendLambda lambda = new RegistrationSuspendLambda(this.manager, continuation);
        lambda.value = object;
        return lambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ((RegistrationSuspendLambda)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows the exception when the resumed object is a failed Result, before
        // value is cast back to CoroutineScope.
        ResultKt.throwOnFailure(object);
        CoroutineScope scope = (CoroutineScope)this.value;
        throw null;
    }
}
