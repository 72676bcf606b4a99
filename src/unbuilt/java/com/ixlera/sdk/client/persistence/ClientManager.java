/*
 * Owns one DbClient record and stages credential changes before they are written to it. The record
 * is loaded from storage on first use, or created under a generated id when none exists, and
 * resetClient replaces it. setPendingCredentials and resolveClientId stage a pending key and uuid;
 * saveChanges writes whichever are non-null into the record's login and uuid.
 */
package com.ixlera.sdk.client.persistence;

import androidx.annotation.NonNull;

import com.ixlera.sdk.core.persistence.IClientStorage;
import com.ixlera.sdk.core.persistence.sqllite.CoreStorage;
import com.ixlera.sdk.core.persistence.sqllite.DbClient;
import com.ixlera.sdk.IdGenerator;

public final class ClientManager {
    @NonNull private volatile DbClient dbClient;

    @NonNull private final IClientStorage storage;
    private String pendingApiKey;
    private String pendingUuid;

    private static volatile ClientManager instance;

    /**
     * Synchronized, so concurrent first calls build one instance over a new CoreStorage.
     */
    public static synchronized ClientManager getInstance() {
        if (instance == null) {
            instance = new ClientManager(new CoreStorage());
        }
        return instance;
    }

    private void persistSecret(final String login) {
        dbClient.setLogin(login);
        storage.findDbClient(dbClient.getClient());
    }

    private void persistUuid(@NonNull final String uuid) {
        dbClient.setUuid(uuid);
        storage.findDbClient(dbClient.getClient());
    }

    /**
     * Both pending values are cleared only when the record has a login equal to the pending key;
     * in every other case both values are taken as given.
     */
    public void setPendingCredentials(final String paramPendingApiKey, final String paramPendingUuid) {
        if (hasUuid()) {
            if (isCurrentUuid(paramPendingApiKey)) {
                pendingApiKey = null;
                pendingUuid = null;
            } else {
                this.pendingApiKey = paramPendingApiKey;
                this.pendingUuid = paramPendingUuid;
            }
        } else {
            pendingApiKey = paramPendingApiKey;
            pendingUuid = paramPendingUuid;
        }
    }

    /**
     * Example: with login "a", passing "a" clears both pending values and returns the record's
     * uuid; passing "b" stages "b" with the hash of "b" and returns that hash; with no login, "b"
     * is staged with no uuid and the record's uuid is returned.
     */
    public String resolveClientId(final String paramPendingApiKey) {
        if (hasUuid()) {
            if (isCurrentUuid(paramPendingApiKey)) {
                pendingApiKey = null;
                pendingUuid = null;
            } else {
                pendingApiKey = paramPendingApiKey;
                pendingUuid = IdGenerator.generateHash(paramPendingApiKey);
            }
        } else {
            pendingApiKey = paramPendingApiKey;
            pendingUuid = null;
        }
        return pendingUuid == null ? getApiKeyStatus() : pendingUuid;
    }

    public void setAccessToken(String paramAccessToken) {
        dbClient.setCustomIdentifier(paramAccessToken);
        storage.findDbClient(dbClient.getClient());

    }

    public void resetClient(String login) {
        // Replaces the current record with what storage returns for a new Client carrying only
        // this value as its uuid.
        dbClient = storage.findDbClient(new Client(login));
    }

    public void setApiKey(final String login) {
        dbClient.setCustomEmail(login);
        storage.findDbClient(dbClient.getClient());
    }

    public String getUuid() {
        return dbClient.getLogin();
    }

    public String getApiKeyStatus() {
        return dbClient.getUuid();
    }

    public boolean hasAccessToken() {
        return dbClient.isLoggedIn();
    }

    public boolean hasClientSecret() {
        return dbClient.isRegistered();
    }

    private boolean isCurrentUuid(String paramPendingApiKey) {
        // The hasUuid check keeps equals from running on a null login.
        return hasUuid() && getUuid().equals(paramPendingApiKey);
    }

    public String getAccessToken() {
        return dbClient.getCustomEmailValue();
    }

    public String getSecret() {
        return dbClient.getCustomIdentifier();
    }

    private ClientManager(@NonNull IClientStorage paramStorage) {
        // storage must be assigned before the lookup, since resetClient also reads it.
        storage = paramStorage;
        final DbClient dbClient = storage.getDbClient();
        if (dbClient == null) {
            resetClient(IdGenerator.generateId());
        } else {
            this.dbClient = dbClient;
        }
    }

    private boolean hasUuid() {
        return getUuid() != null;
    }

    /**
     * Pending values are not cleared here, so calling again writes them again.
     */
    public void saveChanges() {
        if (pendingApiKey != null) {
            persistSecret(pendingApiKey);
        }
        if (pendingUuid != null) {
            persistUuid(pendingUuid);
        }

    }
}
