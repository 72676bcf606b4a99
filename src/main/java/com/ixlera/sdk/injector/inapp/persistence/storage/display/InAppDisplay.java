/*
 * Holds one record of an in-app campaign being shown: the campaign hash, the client's UUID and id,
 * the time it was shown, and a numeric id. The DAO binds all of these fields when inserting and
 * matches only the id when deleting.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.display;

import androidx.annotation.NonNull;

import java.util.Date;

public class InAppDisplay {

    @NonNull
    private int id;

    private String campaignHash;

    private String clientUuid;

    private String clientId;

    /**
     * Saved as a Long through TimeStampConverter, and a null time is stored as NULL.
     */
    private Date displayTime;


    /**
     * Leaves id at 0, which the insert statement turns into NULL, so a fresh record goes in with a
     * NULL id.
     */
    public InAppDisplay(final String campaignHash,
                        final String clientUuid,
                        final String clientId,
                        final Date displayTime) {
        this.campaignHash = campaignHash;
        this.clientUuid = clientUuid;
        this.clientId = clientId;
        this.displayTime = displayTime;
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

    public Date getDisplayTime() {
        return displayTime;
    }

    public int getId() {
        return id;
    }

    public void setCampaignHash(@NonNull final String campaignHash) {
        this.campaignHash = campaignHash;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public void setDisplayTime(Date displayTime) {
        this.displayTime = displayTime;
    }

    public void setId(int id) {
        this.id = id;
    }
}
