package com.ixlera.sdk;

import an0.z0_2;

import cl0.r0_2;

import com.ixlera.sdk.event.Event;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

/**
 * Sends a list of events in one POST request.
 */
public interface EventsBatchApi {

    @POST("v4/events/batch")
    te0.g_2<z0_2<r0_2>> sendEventsBatch(@Body List<Event> body);
}
