/*
 * Declares the account sign-in calls the SDK makes, each returning an RxJava Observable. Most
 * methods emit a SignInBundle holding the session tokens. conditionalSignIn emits a
 * ConditionalAuthResponse, and refreshToken emits the plain SignInResponse.
 * ClientAccountWebService implements every method. Each call sends one API request, and the bundle
 * methods copy the response into a new bundle.
 */
package com.ixlera.sdk.core.net.service.account;

import com.ixlera.sdk.client.model.ClientIdentityProvider;
import com.ixlera.sdk.client.model.ConditionalAuthResponse;
import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;

import io.reactivex.rxjava3.core.Observable;

public interface IClientAccountService {

    /**
     * ClientAccountWebService sends this first argument in the auth code position of
     * AuthenticatePayload.
     */
    Observable<SignInBundle> signIn(String password,
                                    ClientIdentityProvider provider,
                                    String username,
                                    String secret,
                                    String deviceId,
                                    String clientId,
                                    String service,
                                    Agreements agreements,
                                    Attributes attributes,
                                    String language);

    /**
     * The argument order differs from signIn: username comes first and the password second, so
     * callers moving between the two methods must reorder their arguments.
     */
    Observable<ConditionalAuthResponse> conditionalSignIn(String username,
                                    String password,
                                    ClientIdentityProvider provider,
                                    String secret,
                                    String deviceId,
                                    String clientId,
                                    String service,
                                    Agreements agreements,
                                    Attributes attributes,
                                    String language);

    Observable<SignInBundle> signInWithFacebook(String clientId, String deviceId, String secret, String facebookToken, Agreements agreements, Attributes attributes);

    Observable<SignInBundle> signInWithOAuthToken(String clientId, String deviceId, String secret, String provider, String oAuthToken);

    public Observable<SignInBundle> signInWithOAuth(String clientId, String deviceId, String secret, String provider, String oAuthToken, Agreements agreements, Attributes attributes);

    Observable<SignInBundle> signInAnonymous(String clientId, String deviceId, String secret);

    Observable<SignInBundle> signInWithFacebookToken(String clientId, String deviceId, String secret, String facebookToken);

    /**
     * No SignInBundle is filled here; the caller reads the new tokens straight from the
     * SignInResponse.
     */
    Observable<SignInResponse> refreshToken(String refreshToken);
}
