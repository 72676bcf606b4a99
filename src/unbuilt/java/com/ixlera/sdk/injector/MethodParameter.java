package com.ixlera.sdk.injector;

import com.ixlera.sdk.JsonField;
import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;

class MethodParameter implements Validable {

    @JsonField("class_name")
    private String className;

    @JsonField("position")
    private int position;

    @JsonField("value")
    private Object value;

    public MethodParameter() {
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void validate() throws ValidationException {
        // Position may be zero; only negative values are rejected. An empty class name counts as
        // missing.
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
