/*
 * Checked exception for invalid model data, with static factories that build uniform messages
 * naming the offending field or page type.
 */
package com.ixlera.sdk.injector.net.exception;

import com.ixlera.sdk.injector.net.model.inject.page.PageType;

public class ValidationException extends Exception {

    public ValidationException(final String message) {
        super(message);
    }

    /**
     * For field "id" the message reads: Field "id" cannot be null or empty.
     */
    public static ValidationException createEmptyFieldException(final String field) {
        return new ValidationException(
                "Field \"" + field + "\" cannot be null or empty."
        );
    }

    public static ValidationException createInvalidValueException(final String field) {
        return new ValidationException(
                "Field \"" + field + "\" has invalid value."
        );
    }

    public static ValidationException createFieldNegativeException(final String field) {
        return new ValidationException(
                "Field \"" + field + "\" cannot be negative."
        );
    }

    /**
     * The message is built from the actual page type's API name, so actual is dereferenced and
     * must not be null.
     */
    public static ValidationException createWrongTypeException(final String expected, final PageType actual) {
        return new ValidationException("Page type \"" + actual.getApiName() + "\" is not \"" + expected + "\".");
    }
}
