/*
 * Holds one shared ComponentDefaults instance that both cell-list styles return.
 */
package app.ui.style2;

public final class ComponentDefaults {

    public static final ComponentDefaults instance = new ComponentDefaults();
}
