/*
 * Empty type with one shared static instance, which BoxLayoutSpec returns as its source.
 */
package ui.layout2;

public final class DefaultSpec {
    public static final DefaultSpec instance = new DefaultSpec();
}
