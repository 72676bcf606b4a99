/*
 * Holds one stored in-app definition row: the campaign hash and client uuid that together identify
 * it, an optional client id, an expiration date and the parsed definition. The DAO reads fields
 * through the getters when binding a write, and rebuilds instances through the constructor when
 * reading a row.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import androidx.annotation.NonNull;

import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;

import java.util.Date;

public class InAppStorageDefinition {
    @NonNull
    private String campaignHash;
    /**
     * Stored in the clientUuid column. Paired with campaignHash, it selects the row for updates
     * and deletes.
     */
    @NonNull
    private String uuid;
    private String clientId;
    private Date expiration;
    private InAppDefinition inAppDefinition;

    public InAppStorageDefinition(@NonNull String campaignHash, String uuid, String clientId, Date expiration, InAppDefinition inAppDefinition) {
        this.campaignHash = campaignHash;
        this.uuid = uuid;
        this.clientId = clientId;
        this.expiration = expiration;
        this.inAppDefinition = inAppDefinition;
    }

    @NonNull
    public String getCampaignHash() {
        return campaignHash;
    }

    public String getClientId() {
        return clientId;
    }

    public Date getExpiration() {
        return expiration;
    }

    public InAppDefinition getInAppDefinition() {
        return inAppDefinition;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCampaignHash(@NonNull String str) {
        this.campaignHash = str;
    }

    public void setClientId(String str) {
        this.clientId = str;
    }

    public void setExpiration(Date date) {
        this.expiration = date;
    }

    public void setInAppDefinition(InAppDefinition inAppDefinition) {
        this.inAppDefinition = inAppDefinition;
    }

    public void setUuid(String str) {
        this.uuid = str;
    }
}
