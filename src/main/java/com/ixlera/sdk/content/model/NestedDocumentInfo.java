package com.ixlera.sdk.content.model;

import java.io.Serializable;

/**
 * <p>A condensed version of the document object that is stored as an array in schema fields which
 * reference records from another schema.</p>
 *
 * @see com.ixlera.sdk.content.model.document.Document
 */
public class NestedDocumentInfo implements Serializable {
    /**
     * Index is kept as a String rather than a number; its format is not checked here.
     */
    private String index;
    private String uuid;
    private String slug;
    /**
     * Type of the schema that the referenced record belongs to, kept beside its uuid and slug.
     */
    private String schemaType;


    /**
     * No argument is validated; any field may be null.
     */
    public NestedDocumentInfo(String index, String uuid, String slug, String schemaType) {
        this.index = index;
        this.uuid = uuid;
        this.slug = slug;
        this.schemaType = schemaType;
    }

    public String getIndex() {
        return index;
    }

    public String getSchemaType() {
        return schemaType;
    }

    public String getSlug() {
        return slug;
    }

    public String getUuid() {
        return uuid;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setSchemaType(String schemaType) {
        this.schemaType = schemaType;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
