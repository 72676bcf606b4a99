package app.graphics.paint;

import unit.DensityScope;
import unit.LayoutDirection;

public interface OutlineFactory {
    /**
     * Implementations build an outline from the size j, the layout direction and the density.
     */
    ClipShapes createOutline(long j, LayoutDirection layoutDirection, DensityScope densityScope);
}
