/*
 * Retrofit endpoint: a GET to the server-time path, resolved against the base URL, emitting the
 * parsed response.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.net.api.model.response.ServerTimeResponse;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.Retrofit;

public interface ServerTimeWebApi {
    @GET("v4/server/time")
    Observable<ServerTimeResponse> getServerTime();
}
