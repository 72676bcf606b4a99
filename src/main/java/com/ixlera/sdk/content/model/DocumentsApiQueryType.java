/*
 * Maps document query kinds to the path segment they use; SCHEMA is the only kind and uses
 * "by-schema".
 */
package com.ixlera.sdk.content.model;

import androidx.annotation.NonNull;

public enum DocumentsApiQueryType {
    SCHEMA("by-schema");
    private final String pathType;

    DocumentsApiQueryType(String pathType) {
        this.pathType = pathType;
    }

    /**
     * Matching is exact and case-sensitive. Any unknown value, such as "BY-SCHEMA", and null both
     * fall through to SCHEMA, so the method never returns null.
     */
    @NonNull
    public static DocumentsApiQueryType getByPathType(String pathType) {
        for (DocumentsApiQueryType i : DocumentsApiQueryType.values()) {
            if (i.getPathType().equals(pathType)) {
                return i;
            }
        }

        return SCHEMA;
    }

    public String getPathType() {
        return pathType;
    }
}
