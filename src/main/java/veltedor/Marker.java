/*
 * Declares no members; a type implementing it carries only this tag.
 */
package veltedor;

public interface Marker {
}
