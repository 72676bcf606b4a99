/*
 * Declares no members of its own and only extends Marker2.
 */
package evroza;

public interface Identifiable extends Marker2 {
}
