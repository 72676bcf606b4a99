/*
 * Retrofit endpoint that POSTs a list of events as the request body to the batch path and returns
 * the raw HTTP response.
 */
package com.ixlera.sdk.event.net.api;

import com.ixlera.sdk.event.Event;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.Response;
import okhttp3.ResponseBody;
import retrofit2.http.POST;
import retrofit2.http.Body;

public interface TrackerApi {

    @POST( "v4/events/batch" )
    Observable<Response<ResponseBody>> postEventBatch(@Body List<Event> events);
}
