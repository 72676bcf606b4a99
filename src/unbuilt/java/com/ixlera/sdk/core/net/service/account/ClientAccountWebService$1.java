/*
 * A Function that takes a SignInBundle, sends a signInClient request built from its own fields,
 * and maps the SignInResponse into that same bundle. There is no constructor, so every field
 * starts null. service must be set before apply runs, because getApi reads service.api. The API is
 * reached through getApi because this class sits in a different package from BaseService and does
 * not extend it.
 */
package com.ixlera.sdk.core.net.service.account;

import com.ixlera.sdk.MappedObservable;
import com.ixlera.sdk.core.net.api.ClientAccountApi;
import com.ixlera.sdk.core.net.api.model.payload.SignInClientPayload;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.ObservableSource;

class ClientAccountWebService$1 implements Function {
    String clientId;
    String username;
    String secret;
    String deviceId;
    String authCode;
    ClientAccountWebService service;

    public ObservableSource signIn(SignInBundle bundle) {
        Observable<SignInResponse> observable = ((ClientAccountApi) ClientAccountWebService.getApi(service))
                .signInClient(new SignInClientPayload(this.clientId, username, this.secret, deviceId, authCode));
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
        return signIn((SignInBundle) o);
    }
}
