/*
 * Coroutine body that reads the current float from sliderState and passes it to the connection's
 * updateOffset, completing with Unit without suspending. Each run reads the state afresh, so the
 * offset follows whatever value the state holds when the coroutine starts.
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

public final class SliderValueSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ListNestedScrollConnection slider;
    /**
     * Read, never written, by this coroutine; its current value is taken at the moment
     * invokeSuspend runs.
     */
    public final FloatState sliderState;

    public SliderValueSyncCoroutine(ListNestedScrollConnection listingScrollState, FloatState floatState, Continuation continuation) {
        super(2, continuation);
        this.slider = listingScrollState;
        this.sliderState = floatState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped; only the connection and the state are needed by the body.
        return new SliderValueSyncCoroutine(this.slider, this.sliderState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SliderValueSyncCoroutine) create((CoroutineScope) scope, (Continuation) continuation))

        .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The raw value is forwarded unchanged, with no clamping or scaling here.
        float value = this.sliderState.getFloatValue();
        this.slider.updateOffset(value);
        return Unit.INSTANCE;
    }
}
