/*
 * Supplies two StateSource values, read through first() and second().
 */
package app.ui.provider2;

import state.StateSource;

public interface PairProvider {
   StateSource first();

   StateSource second();
}
