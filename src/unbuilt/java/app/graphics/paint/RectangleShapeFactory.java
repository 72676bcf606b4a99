/*
 * Outline factory that returns a rectangle at the origin with the given packed size, wrapped in
 * CmsVisibilityRules; layout direction and density have no effect on it.
 */
package app.graphics.paint;

import unit.DensityScope;
import androidx.compose.ui.unit.LayoutDirection;

import app.analytics4.ComposeScopeHelpers;

public final class RectangleShapeFactory implements OutlineFactory {
    @Override // app.graphics.paint.OutlineFactory
    public final ClipShapes createOutline(long j, LayoutDirection layoutDirection, DensityScope densityScope) {
        return new CmsVisibilityRules(ComposeScopeHelpers.rectOf(0L, j));
    }

    public final String toString() {
        return "RectangleShape";
    }
}
