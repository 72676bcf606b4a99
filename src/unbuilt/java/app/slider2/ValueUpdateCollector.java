/*
 * Suspend lambda that, run on a FlowCollector, sets a SliderState to a given value. It then passes
 * dragBy the difference between an anchor float and the state's current value.
 */
package app.slider2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlinx.coroutines.flow.FlowCollector;

public final class ValueUpdateCollector extends SuspendLambda implements Function2 {
    public final Object $value;
    public final Float $anchor;
    public final SliderState this$0;

    public Object value;

    public ValueUpdateCollector(SliderState sliderState, Object obj, Float f, Continuation continuation) {
        super(2, continuation);
        this.this$0 = sliderState;
        this.$value = obj;
        this.$anchor = f;
    }

    @Override
    public final Continuation create(Object $value, Continuation $completion) {
        // Copies the captured state, value and anchor into a new instance and keeps the collector
        // in the value field for invokeSuspend.
        ValueUpdateCollector collector = new ValueUpdateCollector(this.this$0, this.$value, this.$anchor, $completion);
        collector.value = $value;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ValueUpdateCollector) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        FlowCollector flowCollector = (FlowCollector) value;
        Object index = $value;
        SliderState state = this.this$0;
        // setValue runs before currentValue is read, so the drag distance is measured from
        // whatever currentValue reports after the update.
        state.setValue(index);
        Float delta = $anchor;
        // Example: anchor 80 and current value 50 give dragBy(30). A null $anchor throws
        // NullPointerException when unboxed here.
        flowCollector.dragBy(delta.floatValue() - state.currentValue());
        return Unit.INSTANCE;
    }
}
