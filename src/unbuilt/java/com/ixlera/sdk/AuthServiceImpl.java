/*
 * Implements AuthApi over a SignInApi held through ApiHolder, built from the default
 * SdkConfiguration. Each sign-in method wraps a new, empty SessionToken in Observable.just and
 * flatMaps it into a network call. It then fills that same token from the SignInResponse: auth
 * token, expiry, realm, origin, custom id and client id. conditionalSignIn builds a registration
 * request the same way but passes the API's ConditionalAuthResponse straight through.
 * refreshSession returns the API call directly.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.model.ClientIdentityProvider;
import com.ixlera.sdk.client.model.ConditionalAuthResponse;
import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

public class AuthServiceImpl extends ApiHolder<SignInApi> implements AuthApi {

    private static AuthApi instance;


    /**
     * Builds the instance from DefaultSettings on the first call and returns the same object on
     * every later call.
     */
    public static AuthApi getInstance() {
        if (instance == null){
            SdkConfiguration sdkConfiguration = DefaultSettings.getInstance();
            instance = new AuthServiceImpl(sdkConfiguration);
        }
        return instance;
    }

    private AuthServiceImpl(SdkConfiguration sdkConfiguration) {
        super(sdkConfiguration, null, SignInApi.class);
    }

    @Override
    public Observable<SessionToken> signIn(final String apiKey, final String realmName, final String originName) {
        // new SessionToken() runs as soon as signIn is called, but the API call inside flatMap is
        // made only when the stream is subscribed. Every subscription to the returned Observable
        // therefore populates that one token object.
        return Observable.just(new SessionToken()).flatMap(new Function<SessionToken, ObservableSource<SessionToken>>() {
            @Override
            public ObservableSource<SessionToken> apply(final SessionToken emptyToken) {
                // signIn sends its key, realm and origin in an ApiKeyAuthBody to
                // api.signInAnonymous.
                Observable<SignInResponse> signInRequest =
                        api.signInAnonymous(new ApiKeyAuthBody(apiKey, realmName, originName));
                return signInRequest.map(new Function<SignInResponse, SessionToken>() {
                            @Override
                            public SessionToken apply(SignInResponse signInResponse) {
                                // The Observable emits whatever populate returns, which is not
                                // necessarily the emptyToken object itself.
                                return emptyToken.populate(signInResponse.getAuthToken(),
                                        signInResponse.getExpirationTime(),
                                        signInResponse.getRealm(),
                                        signInResponse.getOrigin(),
                                        signInResponse.getCustomId(),
                                        signInResponse.getClientId());
                            }
                        });
            }
        });
    }


    @Override
    public Observable<SessionToken> signInAnonymous(final String apiKey, final String realmName, final String originName) {
            return Observable.just(new SessionToken()).flatMap(new Function<SessionToken, ObservableSource<SessionToken>>() {
                @Override
                public ObservableSource<SessionToken> apply(final SessionToken emptyToken) {
                    // Same shape as signIn, but here the ApiKeyAuthBody goes to
                    // api.signInIncognito.
                    Observable<SignInResponse> signInRequest =
                            api.signInIncognito(new ApiKeyAuthBody(apiKey, realmName, originName));
                    return signInRequest.map(new Function<SignInResponse, SessionToken>() {
                                @Override
                                public SessionToken apply(SignInResponse signInResponse) {
                                    return emptyToken.populate(signInResponse.getAuthToken(),
                                            signInResponse.getExpirationTime(),
                                            signInResponse.getRealm(),
                                            signInResponse.getOrigin(),
                                            signInResponse.getCustomId(),
                                            signInResponse.getClientId());
                                }
                            });
                }
            });
        }


    @Override
    public Observable<SessionToken> signInWithProvider(final String clientId, final ClientIdentityProvider clientIdentityProvider, final String identityId,
                                                final String apiKey, final String realmName, final String originName,
                                                final String customId, Agreements agreements,
                                                Attributes attributes, final String apiSecret) {
        return Observable.just(new SessionToken()).flatMap(new Function<SessionToken, ObservableSource<SessionToken>>() {
            @Override
            public ObservableSource<SessionToken> apply(final SessionToken emptyToken) {
                // getProvider() runs inside the flatMap function. A null provider therefore
                // reaches the subscriber as onError instead of being thrown from
                // signInWithProvider itself.
                Observable<SignInResponse> signInRequest =
                        api.signInClient(new ClientRegistrationRequest(clientIdentityProvider.getProvider(),
                                identityId, apiKey, realmName, clientId, originName, customId, agreements,
                                attributes, apiSecret));
                return signInRequest.map(new Function<SignInResponse, SessionToken>() {
                            @Override
                            public SessionToken apply(SignInResponse signInResponse) {
                                return emptyToken.populate(signInResponse.getAuthToken(),
                                        signInResponse.getExpirationTime(),
                                        signInResponse.getRealm(),
                                        signInResponse.getOrigin(),
                                        signInResponse.getCustomId(),
                                        signInResponse.getClientId());
                            }
                        });
            }
        });
    }

    @Override
    public Observable<ConditionalAuthResponse> conditionalSignIn(final String clientId, final String identityId, final ClientIdentityProvider clientIdentityProvider,
                                                          final String apiKey, final String realmName, final String originName,
                                                          final String customId, Agreements agreements,
                                                          Attributes attributes, final String apiSecret) {
        return Observable.just(new ConditionalAuthResponse()).flatMap(new Function<ConditionalAuthResponse, ObservableSource<ConditionalAuthResponse>>() {
            @Override
            public ObservableSource<ConditionalAuthResponse> apply(final ConditionalAuthResponse emptyAuthResponse) {
                // The emitted ConditionalAuthResponse is whatever the API returns. Unlike the
                // sign-in methods, no SessionToken is built or populated here.
                return api.signInConditional(new ClientRegistrationRequest(clientIdentityProvider.getProvider(),
                        clientId, apiKey, realmName, identityId, originName, customId, agreements, attributes, apiSecret));
            }
        });
    }

    @Override
    public Observable<SignInResponse> refreshSession(final String authToken) {
        // Unlike the other methods, api.refreshSession is invoked at call time rather than inside
        // a flatMap, with the argument wrapped in an ApiKeyRequest.
        return api.refreshSession(new ApiKeyRequest(authToken));
    }
}
