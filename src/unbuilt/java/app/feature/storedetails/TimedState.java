/*
 * Adds a duration to ColorState's colors and StyleFactory model.
 */
package app.feature.storedetails;

public interface TimedState extends ColorState {
    long duration();
}
