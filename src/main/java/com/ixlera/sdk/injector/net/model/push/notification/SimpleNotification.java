/*
 * Base JSON model for a notification's title and body, with presence checks.
 */
package com.ixlera.sdk.injector.net.model.push.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SimpleNotification implements Serializable {

    @SerializedName("title")
    protected String title;

    @SerializedName("body")
    protected String body;

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Checks only for null, so an empty body string still counts as present.
     */
    public boolean hasBody() {
        return body != null;
    }

    public boolean hasTitle() {
        return title != null;
    }
}
