/*
 * Gson model that reads the push JSON key "content" into an IxleraNotification, on top of what
 * IxleraData defines.
 */
package com.ixlera.sdk.injector.net.model.push.notification;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.model.push.model.IxleraData;

@SuppressWarnings("unused")
public class IxleraPush extends IxleraData {
    @SerializedName("content")
    private IxleraNotification notification;

    public IxleraNotification getNotification() {
        return notification;
    }

}
