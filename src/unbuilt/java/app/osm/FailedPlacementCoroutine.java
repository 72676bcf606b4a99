/*
 * Coroutine body run when an OSM placement fetch fails: it passes the stored error to the
 * onFailure callback, then builds an analytics error event named osmFailedToFetchPlacement
 * carrying the error message and dispatches it through the controller. It has no suspension point,
 * so invokeSuspend completes in one pass and returns Unit.
 */
package app.osm;

import com.selviren.mobile.sdk.api.osm.KlarnaOSMError;

import app.callback2.AnalyticsEvent;
import payload.AnalyticsEventFactory;
import payload.AnalyticsEventFactoryHolder;

import reflect.model.ScreenProperty;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FailedPlacementCoroutine extends SuspendLambda implements Function2 {
    public final Function1 onFailure;
    public final KlarnaOSMError error;
    public final OsmController controller;

    public FailedPlacementCoroutine(Function1 onFailure, KlarnaOSMError error, OsmController controller, Continuation continuation) {
        super(2, continuation);
        this.onFailure = onFailure;
        this.error = error;
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        AnalyticsEvent event;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the coroutine was resumed with a failure result, before any callback runs.
        ResultKt.throwOnFailure(resultValue);
        Function1 function1 = this.onFailure;
        // The caller's callback runs before the analytics event is built, so an exception thrown
        // there means no event is dispatched.
        function1.invoke(this.error);
        String message = this.error.getMessage();

        AnalyticsEventFactoryHolder.Companion.getClass();
        event = AnalyticsEventFactory.createError("osmFailedToFetchPlacement", message);
        ScreenProperty[] properties = OsmController.properties;

        OsmController controller = this.controller;
        controller.dispatchEvent(event);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        Function1 function1 = this.onFailure;
        KlarnaOSMError error = this.error;
        OsmController controller = this.controller;
        return new FailedPlacementCoroutine(function1, error, controller, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object resultValue) {
        // create copies the three captured values into a fresh instance bound to the given
        // continuation, which then runs immediately with Unit as its input.
        return ((FailedPlacementCoroutine) this.create(coroutineScope, (Continuation) resultValue)).invokeSuspend(Unit.INSTANCE);
    }
}
