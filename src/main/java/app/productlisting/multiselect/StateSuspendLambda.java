/*
 * Suspend lambda that asks NavHostController.requestInitialFocus to act on the captured
 * controller, then completes with Unit without suspending. invoke makes a fresh copy through
 * create, bound to the given continuation, and runs that copy's invokeSuspend.
 */
package app.productlisting.multiselect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import focus.NavHostController;


public final class StateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ NavHostController state;

    public StateSuspendLambda(NavHostController navHostController, Continuation continuation) {
        super(2, continuation);
        this.state = navHostController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped; the copy keeps only the controller.
        return new StateSuspendLambda(this.state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((StateSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, so focus is not requested in that case.
        ResultKt.throwOnFailure(obj);
        NavHostController.requestInitialFocus(this.state);
        return Unit.INSTANCE;
    }
}
