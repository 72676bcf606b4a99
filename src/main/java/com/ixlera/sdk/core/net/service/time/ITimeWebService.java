/*
 * Declares one call that fetches the server time as an Observable of ServerTimeResponse.
 */
package com.ixlera.sdk.core.net.service.time;

import com.ixlera.sdk.core.net.api.model.response.ServerTimeResponse;

import io.reactivex.rxjava3.core.Observable;

public interface ITimeWebService {

    Observable<ServerTimeResponse> getServerTime();

}
