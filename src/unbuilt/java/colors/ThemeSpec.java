/*
 * Implements theme.Theme by mapping each role getter to one of the shared ColorTokens instances,
 * so a role's colors come from that instance's variant branches. For example, getBorder yields
 * variant8, whose contentColor takes case 8 and returns onBackground. The shared instance field
 * gives callers one object to use.
 */
package colors;

import app.colors2.BorderStyle;
import app.colors2.ColorRoleSet;
import app.colors2.ContentStyle;
import app.colors2.ShapeStyle;
import app.colors2.StateStyle;
import app.colors2.SurfaceStyle;

public final class ThemeSpec implements theme.Theme {
    /**
     * These constants alias the static ColorTokens objects, so they are the same objects
     * ColorTokens hands out.
     */
    public static final ColorTokens primaryTokens = ColorTokens.variant1;
    public static final ColorTokens surfaceTokens = ColorTokens.variant11;
    public static final ColorTokens contentTokens = ColorTokens.variant5;
    public static final ColorTokens outlineTokens = ColorTokens.variant7;
    public static final ColorTokens errorTokens = ColorTokens.variant8;
    public static final ThemeSpec instance = new ThemeSpec();

    @Override
    public final ColorRoleSet getColorRoles() { return primaryTokens; }
    @Override
    public final ContentStyle getContent() { return contentTokens; }
    @Override
    public final StateStyle getState() { return outlineTokens; }
    @Override
    public final SurfaceStyle getSurface() { return surfaceTokens; }
    /**
     * Returns variant6 directly rather than through a named constant.
     */
    @Override
    public final ShapeStyle getShape() { return ColorTokens.variant6; }
    @Override
    public final BorderStyle getBorder() { return errorTokens; }
}
