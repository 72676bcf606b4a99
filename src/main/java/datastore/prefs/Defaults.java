/*
 * Provides one shared, stateless instance, created when the class loads.
 */
package datastore.prefs;

public final class Defaults {
   public static final Defaults instance = new Defaults();
}
