/*
 * Gson-mapped holder for the serverTime value of a response; the constructor sets it once and the
 * getter only reads it.
 */
package com.ixlera.sdk.core.net.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ServerTimeResponse {

    @SerializedName("serverTime")
    protected Date serverTime;

    /**
     * Constructor
     * @param serverTime serverTime
     */
    public ServerTimeResponse(Date serverTime) {
        this.serverTime = serverTime;
    }

    public Date getServerTime() {
        return serverTime;
    }
}
