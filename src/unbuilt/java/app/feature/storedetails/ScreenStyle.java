/*
 * Adds a shape, a count and a timeout to ColorState.
 */
package app.feature.storedetails;

import r2.x0_2;

public interface ScreenStyle extends ColorState {
    x0_2 shape();

    int count();

    long timeout();
}
