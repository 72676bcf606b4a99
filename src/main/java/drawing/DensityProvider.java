/*
 * Contract for supplying a size, a Density and a layout direction together.
 */
package drawing;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface DensityProvider {

    long getSize();

    Density getDensity();

    LayoutDirection getLayoutDirection();
}
