package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import java.util.List;

import reactive.AsyncOperation;
import reactive.AsyncResult;

/**
 * Storage operations for in-app definitions. Rows are keyed by campaign hash together with client
 * uuid, so most lookups and deletes need both.
 */
public interface InAppDefinitionDao {

    AsyncOperation saveInAppDefinition(InAppStorageDefinition require);

    AsyncOperation saveInAppDefinitions(List<InAppStorageDefinition> pathList);

    AsyncOperation updateInAppDefinition(InAppStorageDefinition require);

    AsyncOperation deleteInAppDefinition(InAppStorageDefinition require);

    AsyncResult searchForInAppDefinitionsByCampaignHashList(List<String> campaignHashes, String clientUuid);

    AsyncResult getAllDefinitionsForClient(String clientUuid);

    AsyncOperation deleteDefinitionByCampaignHash(String campaignHashes, String clientUuid);

    /**
     * Rows whose expiration is strictly earlier than the given millisecond value are removed.
     */
    AsyncOperation clearExpiredDefinitions(Long currentTimeMillis);

    AsyncOperation updateClientIdInRowsWithUuid(String clientUuid, String clientId);
}
