/*
 * Names three ComponentFactory variants as presets: large (VARIANT_4), medium (VARIANT_2) and
 * small (VARIANT_1). The instance holds no state and only gives the type Marker2.
 */
package ui.textstyle;

import app.ui.layout.Marker2;

public final class ComponentPresets implements Marker2 {
    public static final ComponentPresets INSTANCE = new ComponentPresets();
    public static final ComponentFactory LARGE_VARIANT;
    public static final ComponentFactory MEDIUM_VARIANT;
    public static final ComponentFactory SMALL_VARIANT;

    static {

        LARGE_VARIANT = ComponentFactory.VARIANT_4;
        MEDIUM_VARIANT = ComponentFactory.VARIANT_2;
        SMALL_VARIANT = ComponentFactory.VARIANT_1;
    }

}
