package com.ixlera.sdk.event.net.api;

import com.ixlera.sdk.ApiResponse;
import com.ixlera.sdk.HttpBody;
import com.ixlera.sdk.HttpPost;
import com.ixlera.sdk.event.Event;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.Response;

public interface TrackerApi {

    /**
     * Sends a list of events in one POST request to the batch endpoint.
     */
    @HttpPost( "v4/events/batch" )
    Observable<Response<ApiResponse>> postEventBatch(@HttpBody List<Event> events);
}
