/*
 * JSON model of a button with an identifier, a text and an Action; unlike NotificationButton,
 * which has the same fields, it does not implement Serializable.
 */
package com.ixlera.sdk.injector.net.model.push.model.notification;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.model.Action;

public class ActionButtons {

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("text")
    private String text;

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
