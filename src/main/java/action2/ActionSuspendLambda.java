/*
 * Wraps a one-argument action and an AppUpdateConfig as a suspendable block that takes a coroutine
 * scope. invoke first gets a fresh copy bound to the given continuation through create, then runs
 * that copy's invokeSuspend, which rethrows any failure carried in its result, applies the action
 * to the config and finishes with Unit.
 */
package action2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.update2.AppUpdateConfig;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that runs action once on receiver; arity 2 matches Function2 of scope and
 * continuation.
 */
public final class ActionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 action;
    public final AppUpdateConfig receiver;

    public ActionSuspendLambda(Function1 function1, AppUpdateConfig appUpdateConfig, Continuation continuation) {
        super(2, continuation);
        this.action = function1;
        this.receiver = appUpdateConfig;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance carrying the same action and config; the scope argument
        // is not kept.
        return new ActionSuspendLambda(this.action, this.receiver, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((ActionSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is thrown here, before the action runs.
        ResultKt.throwOnFailure(result);
        this.action.invoke(this.receiver);
        return Unit.INSTANCE;
    }
}
