package drawing;

import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * A fallback provider with left-to-right layout and a density whose two values are both 1.
 */
public final class DefaultDensityProvider implements DensityProvider {

    public static final DefaultDensityProvider instance = new DefaultDensityProvider();

    public static final LayoutDirection layoutDirection = LayoutDirection.Ltr;
    /**
     * Both constructor arguments are 1, so density and font scale are each 1 whichever order
     * Density() takes them in.
     */
    public static final Density density = DensityKt.Density(1.0f, 1.0f);

    @Override
    public final long getSize() {
        // The same constant on every call. It does not depend on any layout.
        return 9205357640488583168L;
    }

    @Override
    public final Density getDensity() {
        return density;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }
}
