/*
 * A coroutine body that runs the callback once if the owner's disabled flag is set when it starts,
 * and otherwise does nothing. It never suspends. create builds a fresh copy bound to the given
 * continuation, and invoke runs that copy straight through invokeSuspend, which returns Unit after
 * the check.
 */
package app.ui.layout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.lazy2.ResultUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class DisabledEffectSuspend extends SuspendLambda implements Function2 {
    public final CategoryRepositoryFactory owner;
    public final Function0 callback;

    public DisabledEffectSuspend(CategoryRepositoryFactory owner, Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        return new DisabledEffectSuspend(this.owner, this.callback, p2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DisabledEffectSuspend) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the flag is read.
        ResultUtils.throwOnFailure(result);
        // The flag is read once, at start; a later change does not run the callback.
        if (this.owner.disabled) {
            this.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
