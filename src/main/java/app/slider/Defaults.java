/*
 * Holds one shared Defaults instance, created when the class is first loaded.
 */
package app.slider;

public final class Defaults {
    public static final Defaults instance = new Defaults();
}
