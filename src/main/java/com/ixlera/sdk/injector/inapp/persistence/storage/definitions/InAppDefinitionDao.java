/*
 * Declares the asynchronous operations on stored in-app definition rows, which are keyed by
 * campaign hash and client uuid. Writes, updates and deletes return a Completable that does its
 * work when subscribed, and the two reads return a Single that emits the whole matching list at
 * once.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface InAppDefinitionDao {

    Completable saveInAppDefinition(InAppStorageDefinition require);

    Completable saveInAppDefinitions(List<InAppStorageDefinition> pathList);

    Completable updateInAppDefinition(InAppStorageDefinition require);

    Completable deleteInAppDefinition(InAppStorageDefinition require);

    Single<List<InAppStorageDefinition>> searchForInAppDefinitionsByCampaignHashList(List<String> campaignHashes, String clientUuid);

    Single<List<InAppStorageDefinition>> getAllDefinitionsForClient(String clientUuid);

    Completable deleteDefinitionByCampaignHash(String campaignHashes, String clientUuid);

    Completable clearExpiredDefinitions(Long currentTimeMillis);

    Completable updateClientIdInRowsWithUuid(String clientUuid, String clientId);
}
