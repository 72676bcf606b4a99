/*
 * Coroutine body that, once started in a scope, launches two sibling coroutines in that same scope
 * and finishes at once without suspending. Both children receive the same owner: the first runs
 * AwaitScrollLambda and the second ScrollToTargetLambda, each started with the default start mode
 * and an empty added context, so they run concurrently and neither waits for the other. The body
 * returns the Job of the second launch.
 */
package app.listing;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchPairCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, which stores the scope argument here so invokeSuspend can launch the
     * children into it.
     */
    public Object scope;
    public final ListNestedScrollConnection owner;

    public LaunchPairCoroutine(ListNestedScrollConnection owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A fresh instance is made per start so that each run carries its own scope while sharing
        // the owner.
        LaunchPairCoroutine copy = new LaunchPairCoroutine(owner, completion);
        copy.scope = value;
        return copy;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        // No suspension happens, so calling invoke runs both launches synchronously and returns
        // the second Job.
        return ((LaunchPairCoroutine) create((CoroutineScope) coroutineScope, (Continuation) completion))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ListNestedScrollConnection owner = this.owner;
        // Launching into coroutineScope makes this child a child of that scope, so cancelling the
        // scope cancels it too.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> AwaitScrollLambdaKt.AwaitScrollLambda(owner, continuation));
        return BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> ScrollToTargetLambdaKt.ScrollToTargetLambda(owner, continuation));
    }
}
