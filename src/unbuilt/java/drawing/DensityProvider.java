package drawing;

import unit.DensityScope;
import unit.LayoutDirection;

/**
 * Supplies the size, density and layout direction that DrawCache works against.
 */
public interface DensityProvider {

    long getSize();

    DensityScope getDensity();

    LayoutDirection getLayoutDirection();
}
