/*
 * Suspend lambda that, run against a FlowCollector, passes dragBy the gap between a captured
 * target and the DraggableState's current offset. It returns as soon as that single dragBy call
 * completes.
 */
package app.slider2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlinx.coroutines.flow.FlowCollector;

public final class OffsetFlowCollector extends SuspendLambda implements Function2 {
    public final DraggableState $this_update;
    public final float $value;

    public Object L$0;

    public OffsetFlowCollector(float f, DraggableState draggableState, Continuation continuation) {
        super(2, continuation);
        this.$value = f;
        this.$this_update = draggableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create call yields a fresh instance with the same target and state, keeping the
        // collector in L$0 where invokeSuspend reads it back.
        OffsetFlowCollector offsetFlowCollector = new OffsetFlowCollector(this.$value, this.$this_update, continuation);
        offsetFlowCollector.L$0 = obj;
        return offsetFlowCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds an instance through create and runs it at once with Unit as the resume value.
        return ((OffsetFlowCollector) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FlowCollector flowCollector = (FlowCollector) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resume value is rethrown before any drag happens.
        ResultKt.throwOnFailure(obj);
        // Example: a target of 40 with an offset of 25 gives dragBy(15); an offset of 60 gives
        // dragBy(-20).
        float floatValue = ((Number) this.$this_update.offsetState.getValue()).floatValue();
        flowCollector.dragBy(this.$value - floatValue);
        return Unit.INSTANCE;
    }
}
