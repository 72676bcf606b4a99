/*
 * Describes one method argument as a class name, a position and a value, which Gson reads from the
 * class_name, position and value keys. validate rejects incomplete entries.
 */
package com.ixlera.sdk.injector;

import com.google.gson.annotations.SerializedName;

import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;

class MethodParameter implements Validable {

    @SerializedName("class_name")
    private String className;

    @SerializedName("position")
    private int position;

    @SerializedName("value")
    private Object value;

    /**
     * Gson can use this no-arg constructor to create an instance before it sets the annotated
     * private fields.
     */
    public MethodParameter() {
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void validate() throws ValidationException {
        if (className == null || className.isEmpty()) {
            throw ValidationException.createEmptyFieldException("class name");
        }
        if (value == null) {
            throw ValidationException.createEmptyFieldException("value");
        }
        if (position < 0) {
            throw ValidationException.createFieldNegativeException("position");
        }

    }
}
