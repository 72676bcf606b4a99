/*
 * Contract for a simple sign-in that sends ClientData and emits a SessionToken.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.model.simpleAuth.ClientData;
import io.reactivex.rxjava3.core.Observable;

public interface SimpleAuthService {
    Observable<SessionToken> signInSimple(ClientData body);
}
