/*
 * Supplies a fixed theme spec in which every role getter returns one of the ColorToken singletons,
 * chosen once when the class is initialized. Because the getters read static fields, all
 * instances, including DEFAULT, answer identically.
 */
package app.theme2;

import themespec.ThemeSpec;

import app.colors2.BorderStyle;
import app.colors2.ColorRoleSet;
import app.colors2.ContentStyle;
import app.colors2.ShapeStyle;
import app.colors2.StateStyle;
import app.colors2.SurfaceStyle;

public final class ThemeTokens implements ThemeSpec {

    /**
     * DEFAULT is constructed before the static block assigns the token fields. The getters read
     * those fields only when they are called.
     */
    public static final ThemeTokens DEFAULT = new ThemeTokens();
    public static final ColorToken colors;
    public static final ColorToken surfaceToken;
    public static final ColorToken contentToken;
    public static final ColorToken shapeToken;
    public static final ColorToken borderToken;

    static {
        colors = ColorToken.elevated;
        surfaceToken = ColorToken.inverse;
        contentToken = ColorToken.highlight;
        shapeToken = ColorToken.border;
        borderToken = ColorToken.overlay;
    }

    @Override
    public final ColorRoleSet getColorRoles() {
        return colors;
    }

    @Override
    public final ContentStyle getContent() {
        return contentToken;
    }

    @Override
    public final SurfaceStyle getSurface() {
        return surfaceToken;
    }

    @Override
    public final StateStyle getState() {
        return shapeToken;
    }

    @Override
    public final BorderStyle getBorder() {
        return borderToken;
    }

    @Override
    public final ShapeStyle getShape() {
        // Reads ColorToken.outline (index 6) directly, instead of through a static field like the
        // other roles.
        return ColorToken.outline;
    }
}
