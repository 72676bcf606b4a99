/*
 * Carries one screen view read from JSON through Gson: id, hash, priority, name, two timestamps
 * kept as strings, an Audience, a path and a free-form data value. The fields have getters only,
 * so a ScreenView gets its values from deserialization, and toJson turns it back into a JSON
 * string.
 */
package com.ixlera.sdk.content.model.screenview;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScreenView {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("hash")
    @Expose
    private String hash;

    @SerializedName("priority")
    @Expose
    private Integer priority;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

    @SerializedName("audience")
    @Expose
    private Audience audience;

    /**
     * Declared as Object, so its shape is whatever Gson builds from the JSON, such as maps, lists,
     * strings or numbers.
     */
    @SerializedName("data")
    @Expose
    private Object data;

    @SerializedName("path")
    @Expose
    private String path;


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

    public String getPath() {
        return path;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * A plain new Gson() ignores the Expose marks and by default leaves out null fields, so each
     * non-null field is written under its SerializedName key.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

}
