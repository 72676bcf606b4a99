/*
 * Lets a model check its own fields, reporting problems through ValidationException.
 */
package com.ixlera.sdk.injector.net.exception;

public interface Validable {
    void validate() throws ValidationException;
}
