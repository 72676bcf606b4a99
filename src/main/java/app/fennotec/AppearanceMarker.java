/*
 * Declares an empty marker interface that adds no methods.
 */
package app.fennotec;

public interface AppearanceMarker {
}
