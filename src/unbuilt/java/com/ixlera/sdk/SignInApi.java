package com.ixlera.sdk;

import com.ixlera.sdk.client.model.ConditionalAuthResponse;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for client sign-in and session refresh; every call returns a te0.g_2 wrapping
 * the parsed response.
 */
public interface SignInApi {
    @POST("sauth/v3/auth/login/client/anonymous")
    te0.g_2<SignInResponse> signInAnonymous(@Body ApiKeyAuthBody body);

    @POST("sauth/v3/auth/refresh/client")
    te0.g_2<SignInResponse> refreshSession(@Body ApiKeyRequest body);

    /**
     * Conditional login takes the full registration request and returns a ConditionalAuthResponse,
     * not a SignInResponse.
     */
    @POST("sauth/v3/auth/login/client/conditional")
    te0.g_2<ConditionalAuthResponse> signInConditional(@Body ClientRegistrationRequest body);

    @POST("sauth/v3/auth/login/client/incognito")
    te0.g_2<SignInResponse> signInIncognito(@Body ApiKeyAuthBody body);

    @POST("sauth/v3/auth/login/client")
    te0.g_2<SignInResponse> signInClient(@Body ClientRegistrationRequest body);
}
