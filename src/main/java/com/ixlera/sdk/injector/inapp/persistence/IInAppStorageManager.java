/*
 * Contract for the local store of in-app campaign data: definitions with their triggers, the
 * variant chosen per campaign hash, display records and global control group info. Its methods
 * save these records, look them up by campaign hash, campaign id or shard ids, filter definitions
 * by capping and time conditions, and clear expired or no-longer-served entries. Client id updates
 * are split into one method per table, covering variants, definitions and displays.
 */
package com.ixlera.sdk.injector.inapp.persistence;

import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;
import com.ixlera.sdk.injector.inapp.net.model.controlGroups.InAppGCGInfo;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger;

import java.util.List;

public interface IInAppStorageManager {

    String getChosenVariantIdForCampaign(String campaignHash);

    List<InAppDefinition> filterCappingForLifetime(List<InAppDefinition> inAppDefinitionList);

    /**
     * Returns a Boolean wrapper, so using it directly in a condition unboxes it and needs a
     * non-null result.
     */
    Boolean isTimeConditionsPassed(InAppDefinition inAppDefinition);

    Boolean isCappingPassed(InAppDefinition inAppDefinition);

    List<InAppTrigger> searchForTrigger(String campaignId);

    void saveInAppDefinitionsAndTriggers(List<InAppDefinition> inAppDefinitionList);

    void saveInAppDefinitionAndTriggers(InAppDefinition inAppDefinition);

    void clearDefinitionsFromUnavailableCampaigns(List<InAppDefinition> inAppDefinitions);

    void saveVariant(String campaignHash, String variantId);
    void deleteDefinitionAndTriggers(String campaignHash);

    List<InAppDefinition> getDefinitionsByCampaignHash(List<String> campaignHashList);

    void saveInAppDisplayed(String campaignHash);

    void saveInAppGCGGroupsInfo(List<InAppGCGInfo> savableGCGResponse);

    List<InAppGCGInfo> searchForGCG(List<String> shardIds, String clientId);

    void clearExpiredDefinitionsAndVariantsAndGCGFromCache();

    void updateClientIdInVariantsTable(String clientID);
    void updateClientIdInDefinitionsTable(String clientID);
    void updateClientIdInDisplayTable(String clientID);
    void clearGCGForUuid(String uuid);
}
