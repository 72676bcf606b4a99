/*
 * Listener base class whose two callbacks have empty bodies, so subclasses override only the
 * events they care about. NULL is a shared do-nothing instance for places that need a listener
 * that is never null.
 */
package com.ixlera.sdk.client.model.listener;

import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;

public abstract class OnClientStateChangeListener implements IClientStateChangeListener {

    public static OnClientStateChangeListener NULL = new OnClientStateChangeListener() {

        @Override
        public void onClientSignedIn() {

        }

        @Override
        public void onClientSignedOut(ClientSessionEndReason clientSessionEndReason) {
        }
    };

    @Override
    public void onClientSignedIn() {
    }

    @Override
    public void onClientSignedOut(ClientSessionEndReason clientSessionEndReason) {
    }

}
