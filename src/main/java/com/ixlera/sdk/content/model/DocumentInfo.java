package com.ixlera.sdk.content.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Document information object.
 */
public class DocumentInfo {

    /**
     * All four fields are Expose-annotated, so they survive Gson serialization configured to
     * require Expose.
     */
    @Expose
    @SerializedName("uuid")
    private String uuid;
    @Expose
    @SerializedName("slug")
    private String slug;
    @Expose
    @SerializedName("schema")
    private String schema;
    /**
     * Untyped because document content follows its schema; callers must cast or parse it
     * themselves.
     */
    @Expose
    @SerializedName("content")
    private Object content;

    /**
     * Returns document content.
     *
     * @return the content.
     */
    public Object getContent() {
        return this.content;
    }

    /**
     * Returns schema UUID.
     *
     * @return the schema.
     */
    public String getSchema() {
        // Despite the field name, this holds the schema UUID per its accessor documentation.
        return this.schema;
    }

    /**
     * Returns document slug.
     *
     * @return the slug.
     */
    public String getSlug() {
        return this.slug;
    }

    /**
     * Returns document UUID.
     *
     * @return the UUID.
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * Sets content object.
     *
     * @param content the content.
     */
    public void setContent(Object content) {
        this.content = content;
    }

    /**
     * Sets schema UUID.
     *
     * @param schema the schema.
     */
    public void setSchema(String schema) {
        this.schema = schema;
    }

    /**
     * Sets document slug.
     *
     * @param slug the slug.
     */
    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * Sets document UUID.
     *
     * @param uuid the UUID.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
