/*
 * Declares the Retrofit POST endpoints for anonymous, incognito, conditional and regular client
 * sign-in and for session refresh, each path resolved against the Retrofit base URL.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.model.ConditionalAuthResponse;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.Retrofit;

/**
 * Retrofit endpoints for client sign-in and session refresh; every call returns a Observable wrapping
 * the parsed response.
 */
public interface SignInApi {
    @POST("sauth/v3/auth/login/client/anonymous")
    Observable<SignInResponse> signInAnonymous(@Body ApiKeyAuthBody body);

    @POST("sauth/v3/auth/refresh/client")
    Observable<SignInResponse> refreshSession(@Body ApiKeyRequest body);

    /**
     * Conditional sign-in is the only call parsed as ConditionalAuthResponse; every other call
     * yields a SignInResponse.
     */
    @POST("sauth/v3/auth/login/client/conditional")
    Observable<ConditionalAuthResponse> signInConditional(@Body ClientRegistrationRequest body);

    /**
     * Takes the same ApiKeyAuthBody as anonymous sign-in; only the path differs.
     */
    @POST("sauth/v3/auth/login/client/incognito")
    Observable<SignInResponse> signInIncognito(@Body ApiKeyAuthBody body);

    @POST("sauth/v3/auth/login/client")
    Observable<SignInResponse> signInClient(@Body ClientRegistrationRequest body);
}
