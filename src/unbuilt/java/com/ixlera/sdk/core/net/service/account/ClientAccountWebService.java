/*
 * Implements IClientAccountService as a lazily created singleton over ClientAccountApi. Each
 * SignInBundle method follows one pattern. Observable.just emits a new, empty SignInBundle, and
 * the function handed to e receives it and issues one API request with a payload built from the
 * arguments. It then wraps that request with a mapper that copies the SignInResponse fields into
 * the same bundle through update. The request observable is created only when that function is
 * applied. refreshToken and conditionalSignIn skip the bundle and return the API's observables.
 */
package com.ixlera.sdk.core.net.service.account;

import com.ixlera.sdk.MappedObservable;
import com.ixlera.sdk.client.config.ClientSDKConfig;
import com.ixlera.sdk.client.config.IClientSDKConfig;
import com.ixlera.sdk.client.model.ClientIdentityProvider;
import com.ixlera.sdk.client.model.ConditionalAuthResponse;
import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;
import com.ixlera.sdk.core.net.api.ClientAccountApi;
import com.ixlera.sdk.core.net.api.model.payload.AuthFacebookPayload;
import com.ixlera.sdk.core.net.api.model.payload.AuthenticatePayload;
import com.ixlera.sdk.core.net.api.model.payload.OAuthPayload;
import com.ixlera.sdk.core.net.api.model.payload.RefreshTokenWithApiKeyPayload;
import com.ixlera.sdk.core.net.api.model.payload.SignInAnonymousPayload;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;
import com.ixlera.sdk.core.net.service.BaseService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.ObservableSource;

public class ClientAccountWebService extends BaseService<ClientAccountApi>
        implements IClientAccountService {

    //region INTERNAL OPERATIONS ------------------------------------------------------------------

    private ClientAccountWebService(IClientSDKConfig config) {
        // The constructor is private, so getInstance is the only way to create the service. null
        // is passed in place of an interceptor list, and the API type is fixed to
        // ClientAccountApi.
        super(config, null, ClientAccountApi.class);
    }

    // Gives classes outside the service hierarchy access to the protected api.
    public static Object getApi(ClientAccountWebService service) {
        // Returns Object, so callers such as ClientAccountWebService$1 cast the result back to
        // ClientAccountApi before using it.
        return service.api;
    }

    //endregion

    //region SINGLETON ----------------------------------------------------------------------------

    private static IClientAccountService instance;

    public static IClientAccountService getInstance() {
        // The first call builds the service from the config that ClientSDKConfig.getInstance2
        // returns at that moment. Every later call returns the same object, so config changes made
        // afterwards do not reach the API.
        if (instance == null) {
            IClientSDKConfig config = ClientSDKConfig.getInstance2();
            instance = new ClientAccountWebService(config);
        }

        return instance;
    }

    //endregion

    //region SIGN IN OPERATIONS -------------------------------------------------------------------

    @Override
    public Observable<SignInBundle> signIn(String authCode,
                                           ClientIdentityProvider provider,
                                           String username,
                                           String secret,
                                           String deviceId,
                                           String clientId,
                                           String service,
                                           Agreements agreements,
                                           Attributes attributes,
                                           String language) {

        // A new bundle is made for each signIn call, but Observable.just hands that one instance
        // to every subscriber of the returned Observable. All of them share the bundle, and each
        // update call overwrites it.
        return Observable.just(new SignInBundle()).e(new Function() {
            public ObservableSource apply(SignInBundle bundle) {
                // The payload takes its fields in a different order from the parameters: provider
                // name, username, secret, deviceId, authCode, clientId, service, agreements,
                // attributes, language. provider must be non-null because getProvider is called on
                // it here.
                Observable<SignInResponse> observable = api.signIn(new AuthenticatePayload(provider.getProvider(), username, secret, deviceId, authCode, clientId, service, agreements, attributes, language));
                Function toBundle = new Function() {
                    public SignInBundle apply(SignInResponse response) {
                        // Copies the six response fields into the captured bundle and returns that
                        // bundle, so the value emitted downstream is the very object created by
                        // just, not a new one.
                        return bundle.update(response.getAccessToken(), response.getExpiresIn(), response.getRefreshToken(), response.getUserId(), response.getSessionId(), response.getTokenType());
                    }

                    @Override
                    public Object apply(Object o) {
                        // Bridge for the raw Function type: casts the input to SignInResponse and
                        // delegates to the typed overload above, so any other input type throws
                        // ClassCastException.
                        return apply((SignInResponse) o);
                    }
                };
                // This is the ObservableSource returned for the bundle. The same construction,
                // third argument included, repeats in every bundle method of this class.
                return new MappedObservable(observable, toBundle, 0);
            }

            @Override
            public Object apply(Object o) {
                // Entry point reached through the raw Function interface: casts to SignInBundle
                // and runs the typed apply above, so a non-bundle input throws ClassCastException.
                return apply((SignInBundle) o);
            }
        });

    }

    @Override
    public Observable<SignInBundle> signInAnonymous(final String clientId, final String deviceId, final String secret) {
        return Observable.just(new SignInBundle()).e(new Function() {
            public ObservableSource apply(SignInBundle bundle) {
                // Uses the same bundle pattern as signIn with a payload of only clientId, deviceId
                // and secret. No provider, username, agreements or attributes are sent.
                Observable<SignInResponse> observable = api.signInAnonymous(new SignInAnonymousPayload(clientId, deviceId, secret));
                Function toBundle = new Function() {
                    public SignInBundle apply(SignInResponse response) {
                        return bundle.update(response.getAccessToken(), response.getExpiresIn(), response.getRefreshToken(), response.getUserId(), response.getSessionId(), response.getTokenType());
                    }

                    @Override
                    public Object apply(Object o) {
                        return apply((SignInResponse) o);
                    }
                };
                return new MappedObservable(observable, toBundle, 0);
            }

            @Override
            public Object apply(Object o) {
                return apply((SignInBundle) o);
            }
        });
    }

    @Override
    public Observable<SignInResponse> refreshToken(String refreshToken) {
        // Calls the API directly, so the caller receives the plain SignInResponse and no
        // SignInBundle is updated. The payload is built from the refresh token alone.
        return api.refreshClientToken(new RefreshTokenWithApiKeyPayload(refreshToken));
    }

    @Override
    public Observable<ConditionalAuthResponse> conditionalSignIn(String username,
                                                                 String authCode,
                                                                 ClientIdentityProvider provider,
                                                                 String secret,
                                                                 String deviceId,
                                                                 String clientId,
                                                                 String service,
                                                                 Agreements agreements,
                                                                 Attributes attributes,
                                                                 String language) {
        // Unlike signIn, username comes before authCode in the parameters. The function returns
        // the observable from api.signInConditional directly, with no MappedObservable or update
        // step in between.
        return Observable.just(new ConditionalAuthResponse()).e(new Function() {
            public ObservableSource apply(ConditionalAuthResponse bundle) {
                // Builds AuthenticatePayload exactly as signIn does, field for field, so both
                // calls send the same body shape.
                return api.signInConditional(new AuthenticatePayload(provider.getProvider(), username, secret, deviceId, authCode, clientId, service, agreements, attributes, language));
            }

            @Override
            public Object apply(Object o) {
                return apply((ConditionalAuthResponse) o);
            }
        });
    }

    @Override
    public Observable<SignInBundle> signInWithFacebookToken(final String clientId,
                                                            final String deviceId,
                                                            final String secret,
                                                            String facebookToken) {

        return Observable.just(new SignInBundle()).e(new Function() {
            public ObservableSource apply(SignInBundle bundle) {
                // Calls signInWithFacebookNoRegistration and sends null for agreements and
                // attributes. signInWithFacebook below is the variant that forwards them to a
                // different endpoint.
                Observable<SignInResponse> observable = api.signInWithFacebookNoRegistration(new AuthFacebookPayload(clientId, deviceId, secret, facebookToken, null, null));
                Function toBundle = new Function() {
                    public SignInBundle apply(SignInResponse response) {
                        return bundle.update(response.getAccessToken(), response.getExpiresIn(), response.getRefreshToken(), response.getUserId(), response.getSessionId(), response.getTokenType());
                    }

                    @Override
                    public Object apply(Object o) {
                        return apply((SignInResponse) o);
                    }
                };
                return new MappedObservable(observable, toBundle, 0);
            }

            @Override
            public Object apply(Object o) {
                return apply((SignInBundle) o);
            }
        });
    }

    @Override
    public Observable<SignInBundle> signInWithFacebook(final String clientId,
                                                       final String deviceId,
                                                       final String secret,
                                                       String facebookToken,
                                                       Agreements agreements,
                                                       Attributes attributes) {

        return Observable.just(new SignInBundle()).e(new Function() {
            public ObservableSource apply(SignInBundle bundle) {
                // Same payload type as signInWithFacebookToken, but agreements and attributes are
                // forwarded and the request goes to api.signInWithFacebook.
                Observable<SignInResponse> observable = api.signInWithFacebook(new AuthFacebookPayload(clientId, deviceId, secret, facebookToken, agreements, attributes));
                Function toBundle = new Function() {
                    public SignInBundle apply(SignInResponse response) {
                        return bundle.update(response.getAccessToken(), response.getExpiresIn(), response.getRefreshToken(), response.getUserId(), response.getSessionId(), response.getTokenType());
                    }

                    @Override
                    public Object apply(Object o) {
                        return apply((SignInResponse) o);
                    }
                };
                return new MappedObservable(observable, toBundle, 0);
            }

            @Override
            public Object apply(Object o) {
                return apply((SignInBundle) o);
            }
        });
    }

    @Override
    public Observable<SignInBundle> signInWithOAuth(final String clientId, final String deviceId, final String secret, final String oauthProvider, String oauthToken, Agreements agreements, Attributes attributes) {
        return Observable.just(new SignInBundle()).e(new Function() {
            public ObservableSource apply(SignInBundle bundle) {
                // OAuthPayload carries the provider name and token together with agreements and
                // attributes. oauthProvider is a plain string here, not a ClientIdentityProvider
                // as in signIn.
                Observable<SignInResponse> observable = api.signInWithOAuth(new OAuthPayload(clientId, deviceId, secret, oauthProvider, oauthToken, agreements, attributes));
                Function toBundle = new Function() {
                    public SignInBundle apply(SignInResponse response) {
                        return bundle.update(response.getAccessToken(), response.getExpiresIn(), response.getRefreshToken(), response.getUserId(), response.getSessionId(), response.getTokenType());
                    }

                    @Override
                    public Object apply(Object o) {
                        return apply((SignInResponse) o);
                    }
                };
                return new MappedObservable(observable, toBundle, 0);
            }

            @Override
            public Object apply(Object o) {
                return apply((SignInBundle) o);
            }
        });
    }

    @Override
    public Observable<SignInBundle> signInWithOAuthToken(String clientId, String deviceId, String secret, String oauthProvider, String oauthToken) {
        return Observable.just(new SignInBundle()).e(new Function() {
            public ObservableSource apply(SignInBundle bundle) {
                // Mirrors signInWithFacebookToken for OAuth: agreements and attributes are sent as
                // null, and the request goes to signInWithOAuthNoRegistration instead of
                // signInWithOAuth.
                Observable<SignInResponse> observable = api.signInWithOAuthNoRegistration(new OAuthPayload(clientId, deviceId, secret, oauthProvider, oauthToken, null, null));
                Function toBundle = new Function() {
                    public SignInBundle apply(SignInResponse response) {
                        return bundle.update(response.getAccessToken(), response.getExpiresIn(), response.getRefreshToken(), response.getUserId(), response.getSessionId(), response.getTokenType());
                    }

                    @Override
                    public Object apply(Object o) {
                        return apply((SignInResponse) o);
                    }
                };
                return new MappedObservable(observable, toBundle, 0);
            }

            @Override
            public Object apply(Object o) {
                return apply((SignInBundle) o);
            }
        });
    }
    //endregion


}
