/*
 * Coroutine body that moves a SliderState's expanded flag to a target value and resets the slider
 * when it closes. create clones the lambda with the same state and target for a new continuation,
 * and invoke builds such a clone and runs its body at once. The body finishes without suspending
 * and returns Unit.
 */
package app.pullrefresh;

import androidx.compose.runtime.z2_2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import coroutines.JobRegistry;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ToggleContinuation extends SuspendLambda implements Function2 {
    public final SliderState state;
    /**
     * Target value written to the state's expanded holder.
     */
    public final boolean expanded;

    public ToggleContinuation(SliderState state, boolean z, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.expanded = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per start, so each run is bound to its own continuation.
        ToggleContinuation toggleContinuation = new ToggleContinuation(this.state, this.expanded, continuation);
        return toggleContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ToggleContinuation toggleContinuation = (ToggleContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        return toggleContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any state is touched.
        ResultKt.throwOnFailure(result);
        final z2_2 expandedState = (z2_2) this.state.expanded;
        boolean z = false;
        // Only a true current value with a false target triggers the reset; true to true, false to
        // false and false to true just write the value below.
        if (((Boolean) expandedState.getValue()).booleanValue() && !this.expanded) {
            z = true;
        }
        // Collapsing: stop the running job and reset the position.
        if (z) {
            final JobRegistry jobRegistry = this.state.job;
            // With no job recorded, only the position reset runs.
            if (jobRegistry != null) {
                jobRegistry.cancel(null);
            }
            this.state.snapTo(0.0f);
        }
        // Written in every case and after the reset, so the flag changes only once any job is
        // cancelled and the position is 0.
        expandedState.setValue(this.expanded);
        return Unit.INSTANCE;
    }
}
