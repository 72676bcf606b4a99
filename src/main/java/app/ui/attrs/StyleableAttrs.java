/*
 * Holds one shared static table of attribute identifier ints in a fixed order.
 */
package app.ui.attrs;

public abstract class StyleableAttrs {
    public static final int[] ATTRIBUTE_IDS = {16842948, 16842987, 16842993, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969250, 2130969649, 2130969733, 2130969744};
}
