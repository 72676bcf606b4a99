/*
 * Retrofit endpoint that posts a list of events to v4/events/batch and emits the raw HTTP
 * Response, so callers can check the status code and body themselves.
 */
package com.ixlera.sdk;



import com.ixlera.sdk.event.Event;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;
import retrofit2.Response;

public interface EventsBatchApi {

    @POST("v4/events/batch")
    Observable<Response<ResponseBody>> sendEventsBatch(@Body List<Event> body);
}
