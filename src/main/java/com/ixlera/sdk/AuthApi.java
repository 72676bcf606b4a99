/*
 * Contract for the SDK's sign-in calls, each returning an RxJava Observable instead of a direct
 * result. The plain, anonymous and provider variants emit a SessionToken. conditionalSignIn emits
 * a ConditionalAuthResponse instead, and refreshSession emits the raw SignInResponse without
 * turning it into a token.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.model.ClientIdentityProvider;
import com.ixlera.sdk.client.model.ConditionalAuthResponse;
import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;
import io.reactivex.rxjava3.core.Observable;

public interface AuthApi {

    Observable<SessionToken> signIn(String apiKey, String realmName, String originName);

    Observable<SessionToken> signInAnonymous(String apiKey, String realmName, String originName);

    /**
     * Provider sign-in takes the client id, identity id, optional custom id, agreements,
     * attributes and API secret, in addition to the key, realm and origin that the simpler
     * variants take.
     */
    Observable<SessionToken> signInWithProvider(String clientId, ClientIdentityProvider clientIdentityProvider, String identityId, String apiKey, String realmName, String originName, String customId, Agreements agreements, Attributes attributes, String apiSecret);

    Observable<ConditionalAuthResponse> conditionalSignIn(final String clientId, final String identityId, final ClientIdentityProvider clientIdentityProvider,
                                                          final String apiKey, final String realmName, final String originName,
                                                          final String customId, Agreements agreements,
                                                          Attributes attributes, final String apiSecret);

    Observable<SignInResponse> refreshSession(String apiKey);
}
