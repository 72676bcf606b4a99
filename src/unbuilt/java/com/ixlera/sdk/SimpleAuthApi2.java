package com.ixlera.sdk;

import com.ixlera.sdk.client.model.simpleAuth.ClientData;

/**
 * Signs in using the given client data.
 */
public interface SimpleAuthApi2 {
    te0.g_2<SessionToken> signInSimple(ClientData body);
}
