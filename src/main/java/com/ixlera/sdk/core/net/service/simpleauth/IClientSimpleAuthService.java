/*
 * Declares the simple-auth sign-in call, which turns ClientData into an Observable emitting a
 * SignInBundle.
 */
package com.ixlera.sdk.core.net.service.simpleauth;

import com.ixlera.sdk.client.model.simpleAuth.ClientData;
import com.ixlera.sdk.core.net.service.account.SignInBundle;

import io.reactivex.rxjava3.core.Observable;

public interface IClientSimpleAuthService {
    Observable<SignInBundle> signIn(ClientData clientData);
}
