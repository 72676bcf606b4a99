/*
 * Empty interface with no members; Identifiable extends it directly.
 */
package evroza;

public interface Marker2 {
}
