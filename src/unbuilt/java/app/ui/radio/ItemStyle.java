/*
 * Describes what a radio item style provides: a text style source, five colour values as longs, a
 * shape, typography and an icon set.
 */
package app.ui.radio;

import app.ui.compose.ThemeSpec;

import app.styles.DimensProvider;

import icons.IconSet;

import shapes.ShapeProvider;

public interface ItemStyle {
    DimensProvider getTextStyle();

    long getContainerColor();

    long getContentColor();

    long getDisabledColor();

    long getBorderColor();

    ShapeProvider getShape();

    long getHoverColor();

    ThemeSpec getTypography();

    IconSet getIconSet();
}
