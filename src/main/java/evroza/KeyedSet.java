/*
 * Declares no members; it only extends Identifiable, and so Marker2.
 */
package evroza;

public interface KeyedSet extends Identifiable {
}
