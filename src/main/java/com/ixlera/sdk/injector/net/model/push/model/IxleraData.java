/*
 * Keeps the raw issuer, messageType and contentType strings from JSON and converts the two type
 * strings to enums on each getter call.
 */
package com.ixlera.sdk.injector.net.model.push.model;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.model.ContentType;
import com.ixlera.sdk.injector.net.model.MessageType;

public class IxleraData {

    @SerializedName("issuer")
    protected String issuer;

    @SerializedName("messageType")
    protected String messageType;

    @SerializedName("contentType")
    protected String contentType;

    /**
     * A missing or unrecognized contentType yields ContentType.UNKNOWN, never null.
     */
    public ContentType getContentType() {
        return ContentType.getByType(contentType);
    }

    public String getIssuer() {
        return issuer;
    }

    public MessageType getMessageType() {
        return MessageType.getByType(messageType);
    }



}
