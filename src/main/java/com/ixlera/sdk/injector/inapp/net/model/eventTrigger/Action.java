package com.ixlera.sdk.injector.inapp.net.model.eventTrigger;

import com.google.gson.annotations.SerializedName;

/**
 * The event, by name, that triggers an in-app campaign.
 */
public class Action {

    @SerializedName("name")
    private String name;
}
