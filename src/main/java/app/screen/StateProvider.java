/*
 * Supplies the current Instances value from the screens package whenever getState is called.
 */
package app.screen;

import screens.Instances;

public interface StateProvider {

    Instances getState();
}
