/*
 * Holds a context map and a fieldContext map that can only be set; both stay null until their
 * setter is called.
 */
package com.ixlera.sdk.content.model.brickwork;

import java.util.HashMap;

public class BrickworksPayload {
    private HashMap<String, Object> context;
    private HashMap<String, Object> fieldContext;

    public void setContext(HashMap<String, Object> context) {
        this.context = context;
    }

    public void setFieldContext(HashMap<String, Object> fieldContext) {
        this.fieldContext = fieldContext;
    }
}
