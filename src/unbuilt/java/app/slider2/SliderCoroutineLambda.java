/*
 * Three-argument suspend lambda taking a CoroutineScope and a float. kind 0 is bound to a
 * DraggableState and any other kind to a SliderState. Each invoke builds a fresh instance holding
 * the scope and float. invokeSuspend then launches a child coroutine in that scope,
 * CartRepositoryFactory for kind 0 and SliderDragLambda otherwise, and returns Unit without
 * waiting for it.
 */
package app.slider2;

import functions.ComposableSlot;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class SliderCoroutineLambda extends SuspendLambda implements ComposableSlot {
    public final int kind;
    public CoroutineScope L$0;
    public float offset;
    public final Object this$0;

    /**
     * this$0 must be a DraggableState when i is 0 and a SliderState otherwise, because both invoke
     * and invokeSuspend cast it by kind.
     */
    public SliderCoroutineLambda(Object obj, Continuation continuation, int i) {
        super(3, continuation);
        this.kind = i;
        this.this$0 = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The second argument must be a Number; it is unboxed here and stored in offset on the new
        // instance.
        float fFloatValue = ((Number) obj2).floatValue();
        Continuation continuation = (Continuation) obj3;
        switch (i) {
            case 0:
                SliderCoroutineLambda lambda = new SliderCoroutineLambda((DraggableState) this.this$0, continuation, 0);
                lambda.L$0 = coroutineScope;
                lambda.offset = fFloatValue;
                return lambda.invokeSuspend(Unit.INSTANCE);
            default:
                SliderCoroutineLambda lambda2 = new SliderCoroutineLambda((SliderState) this.this$0, continuation, 1);
                lambda2.L$0 = coroutineScope;
                lambda2.offset = fFloatValue;
                return lambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Object obj2 = this.this$0;
        switch (i) {
            case 0:
                CoroutineScope coroutineScope = this.L$0;
                float f = this.offset;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Failure in the resume value is rethrown before anything is launched.
                ResultKt.throwOnFailure(obj);
                // launch with EmptyCoroutineContext and CoroutineStart.DEFAULT uses the scope's
                // own context and schedules the work right away, so this lambda finishes before
                // the drag does.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CartRepositoryFactory(f, (DraggableState) obj2, null));
                return Unit.INSTANCE;
            default:
                CoroutineScope coroutineScope2 = this.L$0;
                float f2 = this.offset;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                BuildersKt.launch(coroutineScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SliderDragLambda((SliderState) obj2, f2, null));
                return Unit.INSTANCE;
        }
    }
}
