/*
 * Mutable query holder for a documents lookup: a type and its value set together as one pair, and
 * a version set on its own.
 */
package com.ixlera.sdk.content.model;

public class DocumentsApiQuery {

    public DocumentsApiQueryType type;
    public String typeValue;
    public String version;

    public void setDocumentQueryParameters(DocumentsApiQueryType type, String typeValue) {
        this.type = type;
        this.typeValue = typeValue;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
