/*
 * Declares client account operations on top of IAuthAccountManager: reading and setting the access
 * token, API key and secret, resolving a client id, staging pending credentials and saving them,
 * and signing in and out, where sign-out takes a ClientSessionEndReason.
 */
package com.ixlera.sdk.client.persistence;

import com.ixlera.sdk.core.persistence.IAuthAccountManager;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;

public interface IClientAccountManager extends IAuthAccountManager {
    boolean hasAccessToken();

    String getClientId();

    String resolveClientId(String apiKey);

    String getAccessToken();

    String getSecret();

    void setAccessToken(String restApiKey);

    boolean hasSecret();

    void resetClient(String login);

    void setApiKey(String apiKey);

    void signIn();

    void save();

    String getPendingApiKey();

    void setPendingCredentials(String pendingApiKey, String pendingUuid);

    void signOut(ClientSessionEndReason reason);
}
