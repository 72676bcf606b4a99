/*
 * Exposes a singleton and one shared mutable flag, false by default.
 */
package app.events3;

public final class EventFlags {
    public static final EventFlags INSTANCE = new EventFlags();
    public static boolean enabled;
}
