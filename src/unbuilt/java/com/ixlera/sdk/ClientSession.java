/*
 * Holds the client's token and API key, persists them through ClientCredentialsStore and answers
 * identity questions by delegating to the shared ClientIdentity. The constructor loads the stored
 * token first, then applies the current client API key, which may clear the session, and only then
 * takes ClientIdentity. endSession clears state before it notifies listeners of the reason.
 */
package com.ixlera.sdk;

import androidx.annotation.NonNull;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;
import com.ixlera.sdk.core.types.model.Token;

public class ClientSession extends AbstractTokenState implements ClientToken {
    private static ClientToken instance;
    private final ClientIdentity clientIdentity;
    private final TokenStorage tokenStorage;
    private Token token;
    private String apiKey;

    private ClientSession() {
        this.tokenStorage = ClientCredentialsStore.getInstance();
        this.token = tokenStorage.getToken();
        setApiKey(Ixlera.getClientApiKey());
        clientIdentity = ClientIdentity.getInstance();
    }

    public static ClientToken getInstance() {
        if (instance == null) {
            instance = new ClientSession();
        }
        return instance;
    }

    @Override
    public boolean isActive() {
        return clientIdentity.isConsentGiven();
    }

    @Override
    public void clearLocalData() {
        clientIdentity.persistPending();
        EmptyEventHub.getInstance().notifyListeners();
    }

    @Override
    public String getApiKey() {
        return apiKey;
    }

    @Override
    public String getOrigin() {
        return clientIdentity.getClientId();
    }

    @Override
    public String getSessionKey() {
        return clientIdentity.getFallbackId();
    }

    @Override
    public String getRealm() {
        return clientIdentity.getStoredClientId();
    }

    @Override
    public String getEmail() {
        // Returns null while no token has been loaded or set, and otherwise the token's client id.
        if (token != null) {
            return token.getClientId();
        }
        return null;
    }

    @Override
    public void setClientId(String clientId) {
        clientIdentity.storeToken(clientId);
    }

    @Override
    public String getAttribute(String label) {
        // Returns whatever clientIdentity.setClientId gives back for label.
        return clientIdentity.setClientId(label);
    }

    @Override
    public void setDeviceId(String value) {
        clientIdentity.storeClientHash(value);
    }

    @Override
    public void setCredentials(String apiKey, String num) {
        clientIdentity.setClientIdAndHash(apiKey, num);
    }

    @Override
    public Token getToken() {
        return token;
    }

    @Override
    public void setToken(Token token) {
        // The in-memory field and storage are updated together, so a ClientSession built later
        // loads the same token.
        this.token = token;
        this.tokenStorage.setToken(token);
    }

    @Override
    public void setApiKey(@NonNull String apiKey) {
        this.apiKey = apiKey;
        // The stored refresh-token slot holds the last API key applied. If one is stored and
        // differs from apiKey, this setting chooses between clearing the session and notifying
        // listeners of the new key, and the new key is stored in either case. Example: stored A
        // and new B with the setting on clears the session; on a first run nothing is stored, so
        // neither happens.
        boolean destroySessionOnKeyChange = Ixlera.settings.sdk.shouldDestroySessionOnApiKeyChange;
        final String refreshToken = tokenStorage.getRefreshToken();
        if (refreshToken != null && !refreshToken.equals(apiKey)) {
            if (destroySessionOnKeyChange) {
                clearSession();
            } else {
                ApiKeyChangeNotifier.getInstance().notifyApiKeyChanged(apiKey);
            }
        }

        this.tokenStorage.setRefreshToken(apiKey);
    }

    @Override
    public void setSessionKey(String str) {
        clientIdentity.initStorage(str);
    }

    @Override
    public void resetSession() {
        clientIdentity.persistPending();
    }

    @Override
    public void endSession(ClientSessionEndReason reason) {
        // clearSession finishes before any listener is told, so listeners run after the session
        // state is cleared.
        clearSession();
        SessionEndNotifier.getInstance2().notifyListeners(reason);
    }

    @Override
    public boolean hasSession() {
        return clientIdentity.isSyncPending();
    }
}
