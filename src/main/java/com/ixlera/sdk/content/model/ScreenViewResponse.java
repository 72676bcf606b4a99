/*
 * Gson-mapped model of one screen-view record, and the type that ContentApi.getScreenViews
 * decodes. Each private field takes the JSON key named in its @SerializedName, and plain getters
 * and setters expose it. Keys missing from the response leave their fields null, and priority is a
 * boxed Integer, so it can be null too.
 */
package com.ixlera.sdk.content.model;

import com.google.gson.annotations.SerializedName;


public class ScreenViewResponse {

    @SerializedName("id")
    private String id;
    @SerializedName("version")
    private String version;
    @SerializedName("parentVersion")
    private String parentVersion;
    @SerializedName("path")
    private String path;
    @SerializedName("name")
    private String name;
    /**
     * Declared as Object, so the JSON under data stays in Gson's generic form rather than a typed
     * model; with Gson's default handling an object becomes a map and a number a Double.
     */
    @SerializedName("data")
    private Object data;
    @SerializedName("hash")
    private String hash;
    @SerializedName("audience")
    private Audience audience;
    @SerializedName("priority")
    private Integer priority;
    /**
     * Timestamps are kept as the raw strings from the response; nothing here parses or checks
     * them.
     */
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("updatedAt")
    private String updatedAt;

    public Audience getAudience() {
        return audience;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getData() {
        return data;
    }

    public String getHash() {
        return hash;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentVersion() {
        return parentVersion;
    }

    public String getPath() {
        return path;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getVersion() {
        return version;
    }

    public void setAudience(Audience audience) {
        this.audience = audience;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentVersion(String parentVersion) {
        this.parentVersion = parentVersion;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
