/*
 * Wraps one call to a BottomBarPanelScrollConnection's updateMaxOffset with a fixed float, as a
 * coroutine body that has no suspension points. invoke builds a fresh copy through create for the
 * given continuation, then runs invokeSuspend, which returns Unit.
 */
package app.home;

import kotlin.ResultKt;
import app.menu.BottomBarPanelScrollConnection;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScaleUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BottomBarPanelScrollConnection scaleController;
    public final float scale;

    public ScaleUpdateContinuation(BottomBarPanelScrollConnection bottomBarPanelScrollConnection, float f, Continuation continuation) {
        // Arity 2 matches the Function2 contract of a scope plus a continuation.
        super(2, continuation);
        this.scaleController = bottomBarPanelScrollConnection;
        this.scale = f;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the controller and the scale, so each launch runs on its own instance.
        return new ScaleUpdateContinuation(this.scaleController, this.scale, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ScaleUpdateContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so updateMaxOffset is not reached on failure.
        ResultKt.throwOnFailure(obj);
        this.scaleController.updateMaxOffset(this.scale);
        return Unit.INSTANCE;
    }
}
