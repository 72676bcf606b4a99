/*
 * Gson target for a push payload with data, notification and contentAvailable keys. It only
 * exposes the parsed values and does no validation, and contentAvailable stays false when the key
 * is absent.
 */
package com.ixlera.sdk.injector.net.model.push.banner;

import com.google.gson.annotations.SerializedName;

import com.ixlera.sdk.injector.net.model.push.notification.ComplexNotification;

public class IxleraBannerResponse
{
    @SerializedName("data")
    private IxleraBanner data;
    @SerializedName("notification")
    private ComplexNotification notification;
    @SerializedName("contentAvailable")
    private boolean contentAvailable;

    public IxleraBanner getData()
    {
        return data;
    }

    public ComplexNotification getNotification()
    {
        return notification;
    }

    public boolean isContentAvailable()
    {
        return contentAvailable;
    }
}
