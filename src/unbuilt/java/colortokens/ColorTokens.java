/*
 * Supplies a ThemeSpec by returning fixed ColorToken constants, one per role, so each role
 * inherits that token's index-dependent colors.
 */
package colortokens;

import app.theme.ThemeSpec;

import app.colors2.BorderStyle;
import app.colors2.ColorRoleSet;
import app.colors2.ContentStyle;
import app.colors2.ShapeStyle;
import app.colors2.StateStyle;
import app.colors2.SurfaceStyle;

public final class ColorTokens implements ThemeSpec {
    public static final ColorTokens INSTANCE = new ColorTokens();

    /**
     * Index 1 differs from the defaults only in secondaryText, which yields Palette.secondaryText.
     */
    public static final ColorToken primaryToken = ColorToken.SURFACE;
    public static final ColorToken surfaceToken = ColorToken.ON_ERROR;
    /**
     * Index 5 matches more switch cases than any other index, changing container, border, icon,
     * divider and overlay colors.
     */
    public static final ColorToken contentToken = ColorToken.TERTIARY;
    public static final ColorToken stateToken = ColorToken.BACKGROUND;
    public static final ColorToken typefaceToken = ColorToken.ON_PRIMARY;

    @Override
    public ColorRoleSet getPrimary() { return primaryToken; }

    @Override
    public SurfaceStyle getSurface() { return surfaceToken; }

    @Override
    public ContentStyle getContent() { return contentToken; }

    /**
     * This returns SECONDARY directly rather than through a field; index 6 changes only container
     * and border.
     */
    @Override
    public ShapeStyle getShape() { return ColorToken.SECONDARY; }

    @Override
    public StateStyle getState() { return stateToken; }

    @Override
    public BorderStyle getTypeface() { return typefaceToken; }
}
