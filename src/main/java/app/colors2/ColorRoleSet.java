/*
 * Declares the color roles of a text field: five color getters read through a Composer, plus a
 * ColorVariant for icon colors.
 */
package app.colors2;

import androidx.compose.runtime.Composer;

public interface ColorRoleSet {
    long getTextColor(Composer $composer);

    ColorVariant getIconColors();

    long getLabelColor(Composer $composer);

    long getPlaceholderColor(Composer $composer);

    long getSupportingColor(Composer $composer);

    long getCursorColor(Composer $composer);

}
