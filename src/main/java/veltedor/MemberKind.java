/*
 * Lists three member kinds: object, static and constructor, in ordinal order.
 */
package veltedor;

public enum MemberKind {
    OBJECT,
    STATIC,
    CONSTRUCTOR
}
