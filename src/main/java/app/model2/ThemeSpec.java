/*
 * Supplies six style groups for a theme; note that getShadow yields ShapeStyle, getElevation
 * BorderStyle and getBorder StateStyle.
 */
package app.model2;

import app.colors2.BorderStyle;
import app.colors2.ColorRoleSet;
import app.colors2.ContentStyle;
import app.colors2.ShapeStyle;
import app.colors2.StateStyle;
import app.colors2.SurfaceStyle;

public interface ThemeSpec {
    ColorRoleSet getColors();

    ContentStyle getContent();

    ShapeStyle getShadow();

    BorderStyle getElevation();

    StateStyle getBorder();

    SurfaceStyle getSurface();
}
