/*
 * Coroutine body run after a placement fetch: it stores the fetched PlacementConfig on the
 * controller, then reports either success or an invalid config. A non-null config goes to
 * onSuccess and produces an OSM_RENDER_SUCCESS event carrying the client parameters and the
 * controller's environment, region and theme; a null config produces a KlarnaOSMError for onError
 * and an osmFetchedInvalidPlacement error event. It has no suspension point and returns Unit.
 */
package app.osm;

import com.selviren.mobile.sdk.api.osm.KlarnaOSMError;

import app.callback2.AnalyticsEvent;
import app.carousel.ButtonGroup;
import analytics2.AnalyticsEventName;
import payload.AnalyticsEventFactory;
import payload.AnalyticsEventFactoryHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import osmdata.OsmRenderPayload;
import placement.PlacementConfig;

public final class PlacementFetchCoroutine extends SuspendLambda implements Function2 {
    public final OsmController controller;
    public final Function1 onError;
    public final PlacementConfig placementConfig;
    public final Function1 onSuccess;

    public PlacementFetchCoroutine(OsmController controller, PlacementConfig placementConfig, Function1 onSuccess, Function1 onError, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.placementConfig = placementConfig;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        OsmController controller = this.controller;
        PlacementConfig placementConfig = this.placementConfig;
        Function1 onSuccess = this.onSuccess;
        Function1 onError = this.onError;
        return new PlacementFetchCoroutine(controller, placementConfig, onSuccess, onError, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object resultValue) {
        // create copies the four captured values into a new instance for the given continuation,
        // which runs straight away with Unit as its result.
        return ((PlacementFetchCoroutine)
                this.create(coroutineScope, (Continuation) resultValue)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resultValue);
        OsmController controller = this.controller;
        AnalyticsEvent event;
        KlarnaOSMError error;
        AnalyticsEventFactoryHolder.Companion factoryHolder;
        // Assigned before the null check, so a null config also overwrites any previously stored
        // container with null.
        controller.viewContainer = this.placementConfig;
        if (this.placementConfig != null) {
            // Callbacks run before the analytics event is built, so an exception in either one
            // means no event is dispatched.
            this.onSuccess.invoke(this.placementConfig);
            event = ButtonGroup.toLogEvent(AnalyticsEventName.OSM_RENDER_SUCCESS);
            OSMClientParams params = controller.osmParams;
            event.setPayload(new OsmRenderPayload(params.clientId, params.placementKey, params.locale, params.purchaseAmount, controller.getEnvironment(), controller.getRegion(), controller.getTheme(), null, null));
            controller.dispatchEvent(event);
        } else {
            // Uses the same message text as the analytics event below, so the callback and the
            // event report the same reason.
            error = new KlarnaOSMError("KlarnaOSMErrorInvalidPlacementConfig", "Placement config is invalid.", false, controller.getClientId());
            this.onError.invoke(error);

            factoryHolder = AnalyticsEventFactoryHolder.Companion;
            factoryHolder.getClass();

            event = AnalyticsEventFactory.createError("osmFetchedInvalidPlacement", "Placement config is invalid.");

            controller.dispatchEvent(event);
        }
        return Unit.INSTANCE;
    }
}
