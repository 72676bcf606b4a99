/*
 * Extends SessionStorage with the signed-in client's email, realm, origin and named attributes. It
 * adds setters for client id, credentials, device id and session key, and calls that reset a
 * session, end it with a reason or clear local data.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;

public interface ClientToken extends SessionStorage {

    String getEmail();
    String getRealm();
    String getOrigin();

    String getAttribute(String key);

    void setClientId(String clientId);
    void setCredentials(String apiKey, String apiSecret);

    boolean hasSession();
    boolean isActive();

    void resetSession();

    String getSessionKey();

    void setDeviceId(String deviceId);

    void setSessionKey(String id);

    void endSession(ClientSessionEndReason reason);

    void clearLocalData();


}
