/*
 * Coroutine body that copies the current float from sliderState into the connection as its maximum
 * offset range and then rescales the bottom bar offset to match. It runs to completion without
 * suspending, reading the state once and writing two values on the connection.
 */
package app.listing;

import androidx.compose.runtime.FloatState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SliderRangeSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ListNestedScrollConnection slider;
    public final FloatState sliderState;

    public SliderRangeSyncCoroutine(ListNestedScrollConnection listingScrollState, FloatState floatState, Continuation continuation) {
        super(2, continuation);
        this.slider = listingScrollState;
        this.sliderState = floatState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SliderRangeSyncCoroutine(this.slider, this.sliderState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SliderRangeSyncCoroutine) create((CoroutineScope) scope, (Continuation) continuation))

        .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Read once, so the range stored and the factor used for the offset below are the same
        // value within one run.
        float maxRange = this.sliderState.getFloatValue();
        ListNestedScrollConnection scrollState = this.slider;
        // The range is stored before the offset is recomputed, so both reflect the same reading.
        scrollState.setMaxOffsetRange(maxRange);
        // The offset is the top section progress scaled by the range; for example progress 0.25
        // with a range of 400 gives an offset of 100, and a range of 0 always gives 0.
        float offset = ((Number) scrollState.getTopSectionProgress().getValue()).floatValue() * maxRange;
        // Written directly into the connection's bottomBarOffset state rather than through
        // updateOffset.
        scrollState.bottomBarOffset.setFloatValue(offset);
        return Unit.INSTANCE;
    }
}
