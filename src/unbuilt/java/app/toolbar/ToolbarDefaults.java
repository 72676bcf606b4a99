/*
 * Singleton ToolbarSpec that copies the title style, icon color and subtitle style from
 * ToolbarStyles into static fields once, at class load.
 */
package app.toolbar;

import color.ColorSpec;

import spec.ToolbarSpec;

import styles.ToolbarStyles;

import typography.StyleSpec;
import typography.TextStyleSpec;

public final class ToolbarDefaults implements ToolbarSpec {
    public static final ToolbarDefaults INSTANCE;
    public static final ColorSpec iconColor;
    public static final TextStyleSpec subtitleStyle;
    public static final TextStyleSpec titleStyle;

    static {
        // INSTANCE is created before the style fields are assigned, and its getters read those
        // static fields, so they return null if called before this initializer finishes.
        INSTANCE = new ToolbarDefaults();
        titleStyle = ToolbarStyles.titleStyle;
        iconColor = ToolbarStyles.iconColor;
        subtitleStyle = ToolbarStyles.subtitleStyle;
    }

    @Override
    public final ColorSpec getIconColor() {
        return ToolbarDefaults.iconColor;
    }

    @Override
    public final TextStyleSpec getSubtitleStyle() {
        return ToolbarDefaults.subtitleStyle;
    }

    /**
     * Returns the TextStyleSpec field under its StyleSpec type.
     */
    public final StyleSpec getTitleStyle() {
        return ToolbarDefaults.titleStyle;
    }
}
