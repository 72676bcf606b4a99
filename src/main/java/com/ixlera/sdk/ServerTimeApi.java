/*
 * Declares one transport-agnostic call that emits a ServerTimeResponse through an RxJava
 * Observable.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.net.api.model.response.ServerTimeResponse;
import io.reactivex.rxjava3.core.Observable;


public interface ServerTimeApi {


    /**
     * Retrieves current server time.
     */
    Observable<ServerTimeResponse> getServerTime();


}
