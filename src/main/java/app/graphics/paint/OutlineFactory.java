/*
 * Single-method interface that builds an Outline from a packed long, a layout direction and a
 * density.
 */
package app.graphics.paint;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface OutlineFactory {
    Outline createOutline(long j, LayoutDirection layoutDirection, Density densityScope);
}
