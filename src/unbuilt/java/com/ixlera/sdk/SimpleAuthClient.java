/*
 * Signs a client in through the simple-auth endpoint and turns the response into a SessionToken.
 * getInstance builds a lazily created singleton whose HTTP client carries a SimpleAuthInterceptor
 * bound to the account session storage. signInSimple waits on the refresher's session source and,
 * for each session, posts the ClientData and copies the SignInResponse field by field into a new
 * SessionToken.
 */
package com.ixlera.sdk;

import okhttp3.Interceptor;

import com.ixlera.sdk.client.model.simpleAuth.ClientData;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;
import com.ixlera.sdk.core.net.interceptor.SimpleAuthInterceptor;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

public class SimpleAuthClient extends RefreshingApiHolder<SimpleAuthApi> implements SimpleAuthService {

    private static SimpleAuthService instance;

    public SimpleAuthClient(SdkConfig configuration, List<Interceptor> interceptors) {
        // The constructor is public, so callers can build instances with their own configuration
        // and interceptors alongside the shared singleton.
        super(configuration, interceptors, SimpleAuthApi.class);
    }

    public static SimpleAuthService getInstance() {
        if (instance == null) {
            SdkConfiguration configuration = DefaultSettings.getInstance();
            List<Interceptor> interceptors = new ArrayList<>();
            // The interceptor receives the session storage once, when the singleton is first
            // built.
            interceptors.add(new SimpleAuthInterceptor(AccountManagerProvider.getSessionStorage()));

            instance = new SimpleAuthClient(configuration, interceptors);
        }
        return instance;
    }

    @Override
    public Observable<SessionToken> signInSimple(final ClientData clientData) {
        return refresher.getSessionSource().d(
                new Function() {
                    public ObservableSource fetch(ClientSession repositoryModel) {
                         // clientData is captured from the enclosing call, and the emitted session
                         // is not read.
                         Observable<SignInResponse> signInCall = api.signInSimpleAuth(clientData);
                                return new cf0.s_2(signInCall, new Function() {
                                    public SessionToken toSessionToken(SignInResponse signInResponse) {
                                        // Arguments follow populate's order: token, expiration,
                                        // realm, origin, custom id, client id. Realm and origin
                                        // are both strings, so swapping them would still compile
                                        // but store each value in the wrong field.
                                        return new SessionToken().populate(signInResponse.getAuthToken(), signInResponse.getExpirationTime(), signInResponse.getRealm(), signInResponse.getOrigin()
                                                , signInResponse.getCustomId(), signInResponse.getClientId());
                                    }

                                    @Override
                                    public Object apply(Object o) {
                                        return toSessionToken((SignInResponse) o);
                                    }
                                }, 0);

                    }

                    @Override
                    public Object apply(Object o) {
                        return fetch((ClientSession) o);
                    }
                });
    }
}
