/*
 * Coroutine body that calls the callback once when the owner's enabled flag is true at start, and
 * otherwise completes without effect. Nothing here suspends. create copies the owner and callback
 * onto the given continuation, and invoke runs that copy directly to completion, returning Unit.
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

public final class EnabledEffectSuspend extends SuspendLambda implements Function2 {
    public final CategoryRepositoryFactory owner;
    public final Function0 callback;

    public EnabledEffectSuspend(CategoryRepositoryFactory owner, Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        return new EnabledEffectSuspend(this.owner, this.callback, p2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((EnabledEffectSuspend) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the flag is checked.
        ResultUtils.throwOnFailure(result);
        // Read once; enabling the owner later does not run the callback.
        if (this.owner.enabled) {
            this.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
