package com.ixlera.sdk.injector.inapp.net.model.scheduleTime;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The dates between which an in-app campaign may be shown.
 */
public class GeneralRange {

    @SerializedName("start")
    private Date start;

    @SerializedName("stop")
    private Date stop;
}
