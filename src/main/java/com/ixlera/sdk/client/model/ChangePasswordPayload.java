package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a request to change the client's password.
 */
public final class ChangePasswordPayload {

    @SerializedName("oldPassword")
    private final String oldPassword;
    @SerializedName("newPassword")
    private final String newPassword;
    @SerializedName("uuid")
    private final String uuid;

    public ChangePasswordPayload(String oldPassword, String newPassword, String uuid) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.uuid = uuid;
    }
}
