/*
 * Suspend lambda that, when run, builds a LoadSplashData for the stored Context, hands it to the
 * stored one-argument block and finishes with Unit. invoke makes a fresh copy bound to the given
 * continuation and runs it at once, so each call gets its own state.
 */
package app.splash;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

public final class ContextSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 block;
    public final Context context;

    public ContextSuspendFunction(Function1 function1, Context context, Continuation continuation) {
        super(2, continuation);
        this.block = function1;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContextSuspendFunction(this.block, this.context, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ContextSuspendFunction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed result, before any work is done.
        ResultKt.throwOnFailure(obj);
        LoadSplashData loadSplashData = new LoadSplashData(this.context);
        // The block's return value is dropped; this body has no suspension point, so it always
        // returns Unit and never COROUTINE_SUSPENDED.
        this.block.invoke(loadSplashData);
        return Unit.INSTANCE;
    }
}
