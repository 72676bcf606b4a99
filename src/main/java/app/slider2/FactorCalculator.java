/*
 * Contract for one operation that derives a factor from two floats, given a Compose Density.
 */
package app.slider2;

import androidx.compose.ui.unit.Density;

public interface FactorCalculator {
    float computeFactor(Density scope, float num, float num2);
}
