/*
 * Stateless class with one shared INSTANCE, which BorderStyle and ChipStyle store as their holder.
 */
package ui.style;

public final class StyleHolder {
    public static final StyleHolder INSTANCE = new StyleHolder();
}
