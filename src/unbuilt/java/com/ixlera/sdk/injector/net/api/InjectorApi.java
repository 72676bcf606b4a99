package com.ixlera.sdk.injector.net.api;

import com.ixlera.sdk.GetEndpoint;
import com.ixlera.sdk.PathSegment;
import com.ixlera.sdk.RequestParam;
import com.ixlera.sdk.injector.net.model.inject.walkthrough.WalkthroughResponse;
import com.ixlera.sdk.injector.net.model.push.notification.IxleraPushResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Interface for REST calls regarding {@code auxiliary} injectors,
 * like push or walkthrough.
 */
public interface InjectorApi {

    /**
     * The platform segment is fixed to ANDROID; the response is a list, possibly with several
     * pushes per call.
     */
    @GetEndpoint("campaign-backend/campaign/ANDROID/get-pushes/{uuid}")
    Observable<List<IxleraPushResponse>> getPushes(@PathSegment("uuid") String uuid);

    /**
     * app-version is sent as a query parameter alongside the uuid path segment.
     */
    @GetEndpoint("campaign-backend/campaign/get-walkthrough/{uuid}")
    Observable<WalkthroughResponse> getWalkthrough(@PathSegment("uuid") String uuid, @RequestParam("app-version") String appVersion);

}
