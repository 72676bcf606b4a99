/*
 * Request body that names a device, by its id under the "deviceId" key, for removal from push
 * registration.
 */
package com.ixlera.sdk.client.model.push;

import com.google.gson.annotations.SerializedName;

public class UnregisterForPushRequest {

    @SerializedName("deviceId")
    private final String deviceId;

    public UnregisterForPushRequest(String deviceId) {
        this.deviceId = deviceId;
    }
}
