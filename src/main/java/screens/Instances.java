/*
 * Holds a shared INSTANCE that the screen state providers return as their state.
 */
package screens;

public final class Instances {
    public static final Instances INSTANCE = new Instances();
}
