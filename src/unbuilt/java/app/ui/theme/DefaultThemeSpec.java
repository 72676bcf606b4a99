/*
 * Supplies the default theme as a shared singleton whose getters each hand back a fixed
 * PaletteColors constant for one style role. PaletteColors implements every style interface, so
 * the constant chosen here decides which index branch its color getters take. For example,
 * getColorRoles yields SECONDARY, which has index 1.
 */
package app.ui.theme;

import themespec.ThemeSpec;

import app.colors2.BorderStyle;
import app.colors2.ColorRoleSet;
import app.colors2.ContentStyle;
import app.colors2.ShapeStyle;
import app.colors2.StateStyle;
import app.colors2.SurfaceStyle;

public final class DefaultThemeSpec implements ThemeSpec {
    public static final PaletteColors CONTENT_STYLE;
    public static final PaletteColors COLORS;
    public static final PaletteColors BORDER_STYLE;
    /**
     * Built before the static block below assigns the style fields. The getters read those fields
     * at call time, so once class initialization has finished they see the assigned constants.
     */
    public static final DefaultThemeSpec INSTANCE = new DefaultThemeSpec();
    public static final PaletteColors STATE_STYLE;
    public static final PaletteColors SURFACE_STYLE;

    @Override
    public ContentStyle getContent() {
        return CONTENT_STYLE;
    }

    @Override
    public ColorRoleSet getColorRoles() {
        return COLORS;
    }

    @Override
    public BorderStyle getBorderStyle() {
        return BORDER_STYLE;
    }

    @Override
    public StateStyle getStateStyle() {
        return STATE_STYLE;
    }

    @Override
    public SurfaceStyle getSurface() {
        return SURFACE_STYLE;
    }

    @Override
    public ShapeStyle getShapeStyle() {
        // Reads the INFO constant directly instead of going through a field set in the static
        // block.
        return PaletteColors.INFO;
    }

    public DefaultThemeSpec() {
    }
    static {
        PaletteColors paletteColors = PaletteColors.SECONDARY;
        COLORS = paletteColors;
        BORDER_STYLE = PaletteColors.OUTLINE;
        STATE_STYLE = PaletteColors.NEUTRAL;
        SURFACE_STYLE = PaletteColors.DISABLED;
        CONTENT_STYLE = PaletteColors.SUCCESS;
    }
}
