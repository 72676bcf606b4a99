/*
 * Declares lookups that return a DbClient, either the current one or the one matching a given
 * Client.
 */
package com.ixlera.sdk.core.persistence;

import com.ixlera.sdk.client.persistence.Client;
import com.ixlera.sdk.core.persistence.sqllite.DbClient;

public interface IClientStorage {
    DbClient getDbClient();

    DbClient findDbClient(Client client);
}
