package com.ixlera.sdk.core.net.api;

import com.ixlera.sdk.Tx;
import com.ixlera.sdk.XV1;
import com.ixlera.sdk.client.model.simpleAuth.ClientData;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;

import io.reactivex.rxjava3.core.Observable;

/**
 * An interface defining auth API calls.
 */
public interface ClientSimpleAuthApi {


    /**
     * The sign in client using simple auth.
     *
     * @param clientData login credentials
     * @return an {@link Observable}
     */
    @XV1("sauth/v3/auth/login/client/simple-auth")
    Observable<SignInResponse> signInSimpleAuth(@Tx ClientData clientData);

}
