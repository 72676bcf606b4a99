/*
 * Gson model of a document with uuid, slug, schema name and content, where content is typed Object
 * and so takes whatever shape was stored in it.
 */
package com.ixlera.sdk.content.model.document;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Document {

    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("schema")
    @Expose
    private String schema;
    @SerializedName("content")
    @Expose
    private Object content;

    public Document() {
    }

    public Object getContent() {
        return content;
    }

    public String getSchema() {
        return schema;
    }

    public String getSlug() {
        return slug;
    }

    public String getUuid() {
        return uuid;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
