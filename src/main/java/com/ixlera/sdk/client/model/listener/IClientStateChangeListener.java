/*
 * Callbacks for a client session starting and ending. The sign-out callback receives the reason
 * the session ended.
 */
package com.ixlera.sdk.client.model.listener;

import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;

public interface IClientStateChangeListener {
    void onClientSignedIn();

    void onClientSignedOut(ClientSessionEndReason clientSessionEndReason);
}
