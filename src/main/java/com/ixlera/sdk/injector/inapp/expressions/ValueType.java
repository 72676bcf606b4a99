/*
 * Kinds of condition value; ExpressionLogicHelper compares their names against a condition's value
 * type string.
 */
package com.ixlera.sdk.injector.inapp.expressions;

public enum ValueType {
    STRING_ONE,
    NUMBER_ONE,
    BOOL,
    STRING_ARRAY,
    DATE_ONE,
    DATE_ZERO,
    ARRAY_STRING_ONE_DEPRECATED,
    DATE_FILTER
}
