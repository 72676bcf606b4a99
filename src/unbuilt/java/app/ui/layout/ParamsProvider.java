/*
 * Resolves a bar style and display parameters, each from the given composer.
 */
package app.ui.layout;

import androidx.compose.runtime.Composer;

import ui.textstyle.BarStyle;

public interface ParamsProvider {
    BarStyle resolveStyle(Composer composer);

    DisplayParams resolveParams(Composer composer);
}
