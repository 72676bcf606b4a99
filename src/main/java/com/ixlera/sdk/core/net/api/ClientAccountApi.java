package com.ixlera.sdk.core.net.api;

import com.ixlera.sdk.client.model.ConditionalAuthResponse;
import com.ixlera.sdk.core.net.api.model.payload.AuthFacebookPayload;
import com.ixlera.sdk.core.net.api.model.payload.AuthenticatePayload;
import com.ixlera.sdk.core.net.api.model.payload.OAuthPayload;
import com.ixlera.sdk.core.net.api.model.payload.RefreshTokenWithApiKeyPayload;
import com.ixlera.sdk.core.net.api.model.payload.SignInAnonymousPayload;
import com.ixlera.sdk.core.net.api.model.payload.SignInClientPayload;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.POST;
import retrofit2.http.Body;

/**
 * An interface defining client account based API calls.
 */
public interface ClientAccountApi {

    /**
     * The sign in client API call.
     *
     * @param payload a request body object of sign in parameters
     * @return an {@link Observable}
     */
    @POST("v4/auth/login/client")
    Observable<SignInResponse> signInClient(
            @Body SignInClientPayload payload);

    /**
     * The sign in client with Facebook API call.
     *
     * @param payload a request body object of sign in parameters
     * @return an {@link Observable}
     */
    @POST("v4/auth/login/client/facebook")
    Observable<SignInResponse> signInWithFacebook(
            @Body AuthFacebookPayload payload);
    /**
     * The sign in anonymous API call.
     *
     * @param payload a request body object of sign in parameters
     * @return an {@link Observable}
     */
    @POST("sauth/v3/auth/login/client/anonymous")
    Observable<SignInResponse> signInAnonymous(
            @Body SignInAnonymousPayload payload);
    /**
     * The sign in client with Facebook without registration API call.
     *
     * @param payload (required) a request body object of sign in parameters
     * @return an {@link Observable}
     */
    @POST("v4/auth/login/client/facebook/no-registration")
    Observable<SignInResponse> signInWithFacebookNoRegistration(
            @Body AuthFacebookPayload payload);

    /**
     * The sign in client with OAuth API call.
     *
     * @param payload a request body object with OAuth parameters
     * @return an {@link Observable}
     */
    @POST("v4/auth/login/client/oauth")
    Observable<SignInResponse> signInWithOAuth(
            @Body OAuthPayload payload);

    /**
     * The sign in client with OAuth without registration API call.
     *
     * @param payload a request body object with OAuth parameters
     * @return an {@link Observable}
     */
    @POST("v4/auth/login/client/oauth/no-registration")
    Observable<SignInResponse> signInWithOAuthNoRegistration(
            @Body OAuthPayload payload);

    /**
     * The refresh client access token call.
     *
     * @param payload a request body object of old expired token and a new api key for refresh
     * @return an {@link Observable}
     */
    @POST("sauth/v3/auth/refresh/client")
    Observable<SignInResponse> refreshClientToken(
            @Body RefreshTokenWithApiKeyPayload payload);

    /**
     * The sign in client using login and password
     *
     * @param payload login credentials
     * @return an {@link Observable}
     */
    @POST("sauth/v3/auth/login/client")
    Observable<SignInResponse> signIn(
            @Body AuthenticatePayload payload);

    /**
     * The conditional sign in client using login and password
     *
     * @param payload login credentials
     * @return an {@link Observable}
     */
    @POST("sauth/v3/auth/login/client/conditional")
    Observable<ConditionalAuthResponse> signInConditional(
            @Body AuthenticatePayload payload);
}
