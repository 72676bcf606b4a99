/*
 * Holds the shared sheet corner radius, a fixed float of 16.
 */
package app.sheet;

public abstract class SheetDefaults {
    public final static float cornerRadius = 16;
}
