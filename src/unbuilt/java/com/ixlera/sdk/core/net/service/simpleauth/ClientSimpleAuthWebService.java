/*
 * Performs simple-auth sign-in: it waits for the shared token refresher, then sends ClientData
 * through ClientSimpleAuthApi and converts the response into a SignInBundle. getInstance lazily
 * builds a single instance whose HTTP setup carries a SimpleAuthInterceptor bound to
 * ClientAccountManager. The API request in signIn is made only after the refresher has emitted.
 */
package com.ixlera.sdk.core.net.service.simpleauth;

import com.ixlera.sdk.ObservableMap;
import com.ixlera.sdk.client.config.ClientSDKConfig;
import com.ixlera.sdk.client.config.IClientSDKConfig;
import com.ixlera.sdk.client.model.simpleAuth.ClientData;
import com.ixlera.sdk.client.persistence.ClientAccountManager;
import com.ixlera.sdk.client.persistence.IClientAccountManager;
import com.ixlera.sdk.core.config.IServiceConfig;
import com.ixlera.sdk.core.net.api.ClientSimpleAuthApi;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;
import com.ixlera.sdk.core.net.interceptor.SimpleAuthInterceptor;
import com.ixlera.sdk.core.net.service.BaseSessionService;
import com.ixlera.sdk.core.net.service.account.SignInBundle;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.ObservableSource;
import okhttp3.Interceptor;

public class ClientSimpleAuthWebService extends BaseSessionService<ClientSimpleAuthApi> implements IClientSimpleAuthService {

    private static IClientSimpleAuthService instance;

    /**
     * Returns the shared instance of ClientSimpleAuthWebService.
     */
    public static IClientSimpleAuthService getInstance() {
        // The instance is created on the first call only; later calls return the same object even
        // if the SDK config has changed since then.
        if (instance == null) {
            IClientSDKConfig clientSDKConfig = ClientSDKConfig.getInstance2();
            List<Interceptor> simpleAuthServiceInterceptors = new ArrayList<>();
            simpleAuthServiceInterceptors.add(new SimpleAuthInterceptor(ClientAccountManager.getInstance()));
            instance = new ClientSimpleAuthWebService(clientSDKConfig, simpleAuthServiceInterceptors);
        }
        return instance;
    }

    public ClientSimpleAuthWebService(IServiceConfig serviceConfig, List<Interceptor> interceptors) {
        super(serviceConfig, interceptors, ClientSimpleAuthApi.class);

    }

    /**
     * Authenticate user session
     *
     * @param data session data
     * @return API request
     * @see ClientData
     */
    @Override
    public Observable<SignInBundle> signIn(final ClientData data) {
        // Each value the refresher emits starts one sign-in request; an error from the refresher
        // goes straight to the subscriber and no request is made.
        return refresher.refreshToken().flatMap(new Function() {
            public ObservableSource map(IClientAccountManager clientAccountManager) {
                Observable<SignInResponse> signInRequest = api.signInSimpleAuth(data);
                Function toSignInBundle = new Function() {
                    public SignInBundle map(SignInResponse signInResponse) {
                        // Copies all six token fields of the response into a new bundle, in the
                        // parameter order that update takes.
                        return new SignInBundle().update(signInResponse.getAccessToken(), signInResponse.getExpiresIn(), signInResponse.getRefreshToken(), signInResponse.getUserGuid(), signInResponse.getSessionUuid(), signInResponse.getTokenType());
                    }

                    @Override
                    public Object apply(Object o) {
                        return map((SignInResponse) o);
                    }
                };
                // ObservableMap applies toSignInBundle to each response emitted by signInRequest.
                return new ObservableMap(signInRequest, toSignInBundle, 0);
            }

            @Override
            public Object apply(Object o) {
                // Fails with ClassCastException if the refresher emits anything other than an
                // IClientAccountManager.
                return map((IClientAccountManager) o);
            }
        });
    }
}
