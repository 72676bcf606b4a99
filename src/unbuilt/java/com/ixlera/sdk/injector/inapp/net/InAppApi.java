/*
 * Retrofit interface for the in-app campaign endpoints; each method returns an RxJava Observable
 * that makes the call on subscription and emits the Gson-parsed response. Definitions are fetched
 * with a plain GET, while the segment, variant and render checks post JSON bodies built from the
 * payload models.
 */
package com.ixlera.sdk.injector.inapp.net;

import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegment;
import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.DefinitionSegments;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinja;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinjaOrCheckSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.controlGroups.CheckGlobalControlGroup;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public interface InAppApi {

    /**
     * The Boolean is sent as the test query parameter, and Retrofit leaves the parameter out when
     * the value is null.
     */
    @POST(value = "communication/v1/in-app/campaigns/check-segment-and-render")
    Observable<RenderJinja> renderJinjaOrForceCheckSegment(
        @Query("test") Boolean is,
        @Body RenderJinjaOrCheckSegmentPayload payload
    );

    @POST(value = "communication/v1/in-app/campaigns/variants-and-segment-check")
    Observable<CheckAbxAndSegment> checkAbxAndSegments(
        @Body CheckAbxAndSegmentPayload payload
    );

    @GET(value = "communication/v1/in-app/campaigns/definitions")
    Observable<DefinitionSegments> getDefinitions();

    /**
     * Retrofit sends each list element as its own groupId query parameter, repeated in the URL.
     */
    @GET(value = "communication/v1/in-app/client-details/global-control-groups")
    Observable<CheckGlobalControlGroup> checkGlobalControlGroup(@Query("groupId") List<String> groupId);

}
