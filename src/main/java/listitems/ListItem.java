package listitems;

/**
 * A design list row, the element type of evroza.FilteredArrayList. No built line reads a member of it.
 */
public interface ListItem {
}
