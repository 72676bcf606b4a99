package com.ixlera.sdk.injector.inapp.net.model.variant;

import com.google.gson.annotations.SerializedName;

/**
 * What an in-app variant shows: its HTML, the template that frames it and whether the safe area
 * is kept.
 */
public class Value {

    @SerializedName("html")
    private String html;

    @SerializedName("template")
    private String template;

    @SerializedName("includeSafeArea")
    private Boolean includeSafeArea;
}
