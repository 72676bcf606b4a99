package com.ixlera.sdk.injector.net.exception;

import unnamed.Utils;

public class ValidationException extends Exception {

    public ValidationException(final String message) {
        super(message);
    }

    /**
     * For example, field "name" gives: Field "name" cannot be null or empty.
     */
    public static ValidationException createEmptyFieldException(final String field) {
        return new ValidationException(
                Utils.concatThreeStrings("Field \"", field, "\" cannot be null or empty.")
        );
    }

    public static ValidationException createInvalidValueException(final String field) {
        return new ValidationException(
                Utils.concatThreeStrings("Field \"", field, "\" has invalid value.")
        );
    }

    public static ValidationException createFieldNegativeException(final String field) {
        return new ValidationException(
                Utils.concatThreeStrings("Field \"", field, "\" cannot be negative.")
        );
    }

}
