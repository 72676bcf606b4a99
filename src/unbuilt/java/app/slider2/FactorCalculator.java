package app.slider2;

import unit.DensityScope;

/**
 * Strategy yielding a factor from two floats in a density scope.
 */
public interface FactorCalculator {
    float computeFactor(DensityScope scope, float num, float num2);
}
