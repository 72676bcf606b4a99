/*
 * Holds the audience part of a screen view as Gson maps it: the JSON keys query, segments and
 * targetType fill the three fields, and each field is read and replaced through its own getter and
 * setter.
 */
package com.ixlera.sdk.content.model.screenview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Audience {
    @SerializedName("query")
    @Expose
    private String query;

    @SerializedName("segments")
    @Expose
    private List<String> segments;

    @SerializedName("targetType")
    @Expose
    private String targetType;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public List<String> getSegments() {
        return segments;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getSegments.
     */
    public void setSegments(List<String> segments) {
        this.segments = segments;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

}
