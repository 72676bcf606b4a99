package com.ixlera.sdk.core.net.api;

import com.ixlera.sdk.client.model.simpleAuth.ClientData;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.POST;
import retrofit2.http.Body;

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
    @POST("sauth/v3/auth/login/client/simple-auth")
    Observable<SignInResponse> signInSimpleAuth(@Body ClientData clientData);

}
