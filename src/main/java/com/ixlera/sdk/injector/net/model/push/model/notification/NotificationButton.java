/*
 * Serializable JSON model of a notification button that holds an identifier, a text and an Action.
 */
package com.ixlera.sdk.injector.net.model.push.model.notification;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.model.Action;

import java.io.Serializable;

public class NotificationButton implements Serializable {

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("text")
    private String text;

    /**
     * Action implements Serializable too, so Java serialization of a button can include its
     * action.
     */
    @SerializedName("action")
    private Action action;

    public Action getAction() {
        return action;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getText() {
        return text;
    }
}
