/*
 * Singleton holder with no members beyond its shared INSTANCE.
 */
package app.holder3;

public final class FullScreenMessageTheme {
    public static final FullScreenMessageTheme INSTANCE = new FullScreenMessageTheme();
}
