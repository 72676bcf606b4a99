/*
 * Lists three value types: array, boolean and integer.
 */
package app.datatypes;

public enum ValueType {
    ARRAY,
    BOOL,
    INT,
}
