/*
 * Three constants whose ordinals are 0, 1 and 2, in declaration order.
 */
package app.mockconfig;

public enum CategoryKind {
    SIMPLE,
    STATIC,
    CONSTRUCTOR;
}
