package com.ixlera.sdk.core.net.api;

import com.ixlera.sdk.core.net.api.model.response.ServerTimeResponse;
import retrofit2.http.GET;

import io.reactivex.rxjava3.core.Observable;

/**
 * An interface defining the server time API call.
 */
public interface ServerTimeApi {

    /**
     * The server time API call.
     *
     * @return an {@link Observable}
     */
    @GET("v4/server/time")
    Observable<ServerTimeResponse> getServerTime();

}
