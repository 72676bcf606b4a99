/*
 * Lazily built singleton that joins a Token and API key kept in ClientSharedPrefsStorage with
 * client credentials held by ClientManager, to which most methods delegate. The token is cached in
 * memory and written through to prefs by setToken. On construction the configured client API key
 * is compared with the stored one. signIn and save commit ClientManager's pending credentials, and
 * signIn and signOut then dispatch their signals.
 */
package com.ixlera.sdk.client.persistence;

import androidx.annotation.NonNull;

import com.ixlera.sdk.client.persistence.prefs.ClientSharedPrefsStorage;
import com.ixlera.sdk.client.persistence.prefs.IClientPrefsStorage;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.persistence.AuthAccountManager;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;
import com.ixlera.sdk.core.types.model.Token;
import com.ixlera.sdk.core.types.signals.ClientSignInSignal;
import com.ixlera.sdk.core.types.signals.ClientSignOutSignal;
import com.ixlera.sdk.core.types.signals.RefreshTokenWithApiKeySignal;

public class ClientAccountManager extends AuthAccountManager implements IClientAccountManager {

    private static IClientAccountManager instance;
    private final ClientManager clientManager;

    private final IClientPrefsStorage prefsStorage = ClientSharedPrefsStorage.getInstance();
    private Token token;
    private String apiKey;

    public boolean hasAccessToken() {
        return clientManager.hasAccessToken();
    }

    @Override
    public String resolveClientId(String paramApiKey) {
        return clientManager.resolveClientId(paramApiKey);
    }

    @Override
    public void setAccessToken(String paramAccessToken) {
        clientManager.setAccessToken(paramAccessToken);

    }

    @Override
    public boolean hasSecret() {
        return clientManager.hasClientSecret();
    }

    public void resetClient(String devId) {
        clientManager.resetClient(devId);
    }

    public void setApiKey(String login) {
        clientManager.setApiKey(login);
    }

    @Override
    public void signIn() {
        // Pending credentials are written before the sign-in signal is dispatched.
        clientManager.saveChanges();
        ClientSignInSignal.getInstance().dispatch();
    }

    /**
     * The stored token is loaded first, then the configured key goes through setRawToken, whose
     * own body uses only prefsStorage and the signals, before clientManager is assigned.
     */
    private ClientAccountManager() {
        this.token = prefsStorage.getToken();
        setRawToken(Ixlera.getClientApiKey());
        clientManager = ClientManager.getInstance();
    }

    public static IClientAccountManager getInstance() {
        if (instance == null) {
            instance = new ClientAccountManager();
        }
        return instance;
    }

    public String getClientId() {
        // Null when no token has been loaded or set.
        return token != null ? token.getClientId() : null;
    }

    @Override
    public Token getToken() {
        return token;
    }

    @Override
    public void setToken(Token token) {
        this.token = token;
        prefsStorage.setToken(token);
    }

    @Override
    public String getRawToken() {
        return apiKey;
    }

    /**
     * Compares the new key with the one last stored in prefs; with no stored key, as on first run,
     * it is only stored. Example: stored "A", new "B": clearToken runs if
     * shouldDestroySessionOnApiKeyChange is set, otherwise a refresh signal carries "B"; new "A"
     * triggers neither.
     */
    @Override
    public void setRawToken(@NonNull String value) {
        apiKey = value;
        final boolean clearToken = Ixlera.settings.sdk.shouldDestroySessionOnApiKeyChange;
        final String currentApiKey = prefsStorage.getApiKey();
        if (currentApiKey != null && !currentApiKey.equals(value)) {
            if (clearToken) {
                clearToken();
            } else {
                RefreshTokenWithApiKeySignal.getInstance().dispatchNewApiKey(value);
            }
        }
        // The new key is stored in every case, so the next comparison is made against it.
        prefsStorage.setApiKey(value);
    }

    @Override
    public void save() {
        clientManager.saveChanges();
    }

    @Override
    public String getAccessToken() {
        return clientManager.getAccessToken();
    }

    @Override
    public String getPendingApiKey() {
        // Returns the stored record's uuid through getApiKeyStatus, not ClientManager's staged
        // pendingApiKey.
        return clientManager.getApiKeyStatus();
    }

    @Override
    public String getSecret() {
        return clientManager.getSecret();
    }

    @Override
    public void setPendingCredentials(String pendingApiKey, String pendingUuid) {
        clientManager.setPendingCredentials(pendingApiKey, pendingUuid);
    }

    @Override
    public void signOut(ClientSessionEndReason reason) {
        // The token is cleared before listeners receive the sign-out reason.
        clearToken();
        ClientSignOutSignal.getInstance().dispatch(reason);
    }
}
