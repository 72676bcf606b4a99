package com.ixlera.sdk.core.net.api;

import com.ixlera.sdk.Tx;
import com.ixlera.sdk.XV1;
import com.ixlera.sdk.client.model.ConditionalAuthResponse;
import com.ixlera.sdk.core.net.api.model.payload.AuthFacebookPayload;
import com.ixlera.sdk.core.net.api.model.payload.AuthenticatePayload;
import com.ixlera.sdk.core.net.api.model.payload.OAuthPayload;
import com.ixlera.sdk.core.net.api.model.payload.RefreshTokenWithApiKeyPayload;
import com.ixlera.sdk.core.net.api.model.payload.SignInAnonymousPayload;
import com.ixlera.sdk.core.net.api.model.payload.SignInClientPayload;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;

import io.reactivex.rxjava3.core.Observable;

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
    @XV1("v4/auth/login/client")
    Observable<SignInResponse> signInClient(
            @Tx SignInClientPayload payload);

    /**
     * The sign in client with Facebook API call.
     *
     * @param payload a request body object of sign in parameters
     * @return an {@link Observable}
     */
    @XV1("v4/auth/login/client/facebook")
    Observable<SignInResponse> signInWithFacebook(
            @Tx AuthFacebookPayload payload);
    /**
     * The sign in anonymous API call.
     *
     * @param payload a request body object of sign in parameters
     * @return an {@link Observable}
     */
    @XV1("sauth/v3/auth/login/client/anonymous")
    Observable<SignInResponse> signInAnonymous(
            @Tx SignInAnonymousPayload payload);
    /**
     * The sign in client with Facebook without registration API call.
     *
     * @param payload (required) a request body object of sign in parameters
     * @return an {@link Observable}
     */
    @XV1("v4/auth/login/client/facebook/no-registration")
    Observable<SignInResponse> signInWithFacebookNoRegistration(
            @Tx AuthFacebookPayload payload);

    /**
     * The sign in client with OAuth API call.
     *
     * @param payload a request body object with OAuth parameters
     * @return an {@link Observable}
     */
    @XV1("v4/auth/login/client/oauth")
    Observable<SignInResponse> signInWithOAuth(
            @Tx OAuthPayload payload);

    /**
     * The sign in client with OAuth without registration API call.
     *
     * @param payload a request body object with OAuth parameters
     * @return an {@link Observable}
     */
    @XV1("v4/auth/login/client/oauth/no-registration")
    Observable<SignInResponse> signInWithOAuthNoRegistration(
            @Tx OAuthPayload payload);

    /**
     * The refresh client access token call.
     *
     * @param payload a request body object of old expired token and a new api key for refresh
     * @return an {@link Observable}
     */
    @XV1("sauth/v3/auth/refresh/client")
    Observable<SignInResponse> refreshClientToken(
            @Tx RefreshTokenWithApiKeyPayload payload);

    /**
     * The sign in client using login and password
     *
     * @param payload login credentials
     * @return an {@link Observable}
     */
    @XV1("sauth/v3/auth/login/client")
    Observable<SignInResponse> signIn(
            @Tx AuthenticatePayload payload);

    /**
     * The conditional sign in client using login and password
     *
     * @param payload login credentials
     * @return an {@link Observable}
     */
    @XV1("sauth/v3/auth/login/client/conditional")
    Observable<ConditionalAuthResponse> signInConditional(
            @Tx AuthenticatePayload payload);
}
