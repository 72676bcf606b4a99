/*
 * Holds the default selection colors and localSelectionColors, a g0_2 built with a
 * SelectionLambdas factory; both are created once at class initialization.
 */
package app.ui.common;

import app.graphics.paint.Brush;
import app.graphics.paint.ColorFactory;
import app.selection.SelectionLambdas;

public abstract class SelectionColorsDefaults {
    public static final androidx.compose.runtime.g0_2 localSelectionColors;
    public static final SelectionColors defaultSelectionColors;

    static {
        SelectionLambdas defaultFactory = new SelectionLambdas(29);
        localSelectionColors = new androidx.compose.runtime.g0_2(defaultFactory);
        // Only one color constant is stored; changing it changes both the handle and the
        // background.
        long handleColor = ColorFactory.fromArgb(4282550004L);
        // The background uses the handle color at 40% alpha.
        defaultSelectionColors = new SelectionColors(handleColor, Brush.withAlpha(handleColor, 0.4f));
    }
}
