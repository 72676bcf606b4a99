/*
 * Retrofit endpoint that posts ClientData to the simple-auth login path and emits the parsed
 * SignInResponse, which SimpleAuthClient then maps into a SessionToken.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.model.simpleAuth.ClientData;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.Retrofit;

public interface SimpleAuthApi {

    @POST("sauth/v3/auth/login/client/simple-auth")
    Observable<SignInResponse> signInSimpleAuth(@Body ClientData body);

}
