/*
 * Takes the next step of a scheduled gallery animation for the captured form field. If the field
 * is scheduled and has a non-zero offsetPx, a copy$default of the current entity is passed to
 * stateHolder.j. Otherwise, if the field is scheduled, holds at least two queued items and the
 * mutable state's integer is positive, a new ScrollNudgeCoroutine is handed to f0_2.u with the
 * field's scope. Either branch clears scheduled first.
 */
package app.gallery.ui;

import androidx.compose.runtime.f1_2;

import app.flow2.u1_2;

import gallerymodel.GalleryConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.lazy2.t_2;

import yi0.d0_2;
import yi0.f0_2;
import yi0.s0_2;

public final class StartAnimationCoroutine extends vf0.j_2 implements Function2 {
    public final AddressFormField adapter;
    public final f1_2 props;

    public StartAnimationCoroutine(AddressFormField addressFormField, f1_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.adapter = addressFormField;
        this.props = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartAnimationCoroutine(this.adapter, this.props, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartAnimationCoroutine) create((d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        uf0.a_2 coroutineSingletons = uf0.a_2.COROUTINE_SUSPENDED;
        t_2.b(obj);
        AddressFormField addressFormField = adapter;
        if (addressFormField != null) {
            // Read before the checks, so the state value must be a Number even when neither branch
            // runs.
            int intValue = ((Number) props.getValue()).intValue();
            // The offset branch wins when both conditions hold, so the nudge is considered only
            // when offsetPx is exactly 0.
            if (addressFormField.scheduled && addressFormField.offsetPx != 0.0f) {
                addressFormField.scheduled = false;
                u1_2 stateHolder = addressFormField.stateHolder;
                PhotoComponentViewEntity stateValue = (PhotoComponentViewEntity) stateHolder.getValue();
                int i = 1;
                stateHolder.j(null, PhotoComponentViewEntity.copy$default(stateValue, null, i));
            } else if (addressFormField.scheduled && addressFormField.queue.size() >= 2 && intValue > 0) {
                addressFormField.scheduled = false;
                GalleryConfig galleryConfig = addressFormField.galleryConfig;
                d0_2 coroutineScope = addressFormField.scope;
                fj0.e_2 defaultDispatcher = s0_2.a;
                // The nudge distance is three quarters of the state integer, so 400 gives 300.0f.
                f0_2.u(coroutineScope, fj0.d_2.c, new ScrollNudgeCoroutine(galleryConfig, addressFormField, (float) (intValue * 0.75), null), 2);
            }
        }
        return Unit.INSTANCE;
    }
}
