/*
 * Holds one stored trigger row: the campaign it belongs to, the client identifiers it was saved
 * for, the trigger name and an optional expiration date. Instances are plain mutable values.
 * InAppTriggerDao_Impl binds their getters into SQL and rebuilds them from query rows through the
 * constructor. The campaign hash and trigger name together pick out a row, so changing either on a
 * saved object makes later updates or deletes of that object target a different row.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger;

import androidx.annotation.NonNull;

import java.util.Date;

public class InAppTrigger {

    @NonNull
    private String campaignHash;

    private String clientUuid;

    private String clientId;

    @NonNull
    private String trigger;

    private Date expiration;

    public InAppTrigger(@NonNull String campaignHash, String clientUuid, String clientId, @NonNull String trigger, Date expiration) {
        this.campaignHash = campaignHash;
        this.clientUuid = clientUuid;
        this.clientId = clientId;
        this.trigger = trigger;
        this.expiration = expiration;
    }

    @NonNull
    public String getCampaignHash() {
        return campaignHash;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public Date getExpiration() {
        return expiration;
    }

    public String getTrigger() {
        return trigger;
    }

    public void setCampaignHash(@NonNull String campaignHash) {
        this.campaignHash = campaignHash;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public void setExpiration(Date expiration) {
        this.expiration = expiration;
    }

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }
}
