/*
 * Mutable holder for one notification's campaign hash id, campaign title and string key-value
 * payload, passed to each INotificationListener callback. The payload map is kept by reference, so
 * changes made through getPayload show up in this object.
 */
package com.ixlera.sdk.injector.callback.model;

import java.util.HashMap;

public class NotificationInfo {
    public String getCampaignHashId() {
        return campaignHashId;
    }

    public void setCampaignHashId(String campaignHashId) {
        this.campaignHashId = campaignHashId;
    }

    public String getCampaignTitle() {
        return campaignTitle;
    }

    public void setCampaignTitle(String campaignTitle) {
        this.campaignTitle = campaignTitle;
    }

    public HashMap<String, String> getPayload() {
        return payload;
    }

    public void setPayload(HashMap<String, String> payload) {
        this.payload = payload;
    }

    private String campaignHashId;
    private String campaignTitle;
    /**
     * May be null; both the constructor and setPayload store whatever map they are given without
     * copying it.
     */
    private HashMap<String, String> payload;

    public NotificationInfo(String campaignHashId, String campaignTitle, HashMap<String, String> payload) {
        this.campaignHashId = campaignHashId;
        this.campaignTitle = campaignTitle;
        this.payload = payload;
    }
}
