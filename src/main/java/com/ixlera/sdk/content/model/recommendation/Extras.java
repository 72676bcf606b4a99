/*
 * Gson model for the extras block of a recommendation result: context items of any shape, a
 * correlation id read by RecommendationResponse, and a list of slots.
 */
package com.ixlera.sdk.content.model.recommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Extras {

    @SerializedName("contextItems")
    @Expose
    private Object contextItems;
    @SerializedName("correlationId")
    @Expose
    private String correlationId;
    @SerializedName("slots")
    @Expose
    private List<Slot> slots = null;

    public Extras() {
    }

    public Object getContextItems() {
        return contextItems;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public List<Slot> getSlots() {
        return slots;
    }

    public void setContextItems(Object contextItems) {
        this.contextItems = contextItems;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public void setSlots(List<Slot> slots) {
        this.slots = slots;
    }

}
