package com.ixlera.sdk;

import com.ixlera.sdk.client.model.simpleAuth.ClientData;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoint for simple-auth login.
 */
public interface SimpleAuthApi {

    @POST("sauth/v3/auth/login/client/simple-auth")
    te0.g_2<SignInResponse> signInSimpleAuth(@Body ClientData body);

}
