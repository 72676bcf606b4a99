/*
 * Empty marker interface with no members; FilteredArrayList implements it.
 */
package evroza;

public interface FilterableList {
}
