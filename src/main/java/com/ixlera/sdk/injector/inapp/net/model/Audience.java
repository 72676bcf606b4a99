/*
 * Gson model for the audience block of a campaign definition, holding two nullable segment flags
 * read from the definitions response.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Audience {

    @SerializedName("forceSegment")
    @Expose
    private Boolean forceSegment;

    @SerializedName("isSegment")
    @Expose
    private Boolean isSegment;

    /**
     * When Gson deserializes this class it does not call this constructor, because there is no
     * no-argument one, so both fields come only from JSON keys and either may be null.
     */
    public Audience(Boolean isSegment, Boolean forceSegment) {
        this.isSegment = isSegment;
        this.forceSegment = forceSegment;
    }

    public Boolean getForceSegment() {
        return forceSegment;
    }

    public Boolean getIsSegment() {
        return isSegment;
    }

    public void setForceSegment(Boolean forceSegment) {
        this.forceSegment = forceSegment;
    }

    public void setIsSegment(Boolean isSegment) {
        this.isSegment = isSegment;
    }
}
