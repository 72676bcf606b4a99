/*
 * Empty interface with no members; a type opts in simply by implementing it.
 */
package app.descriptors;

public interface Annotated {
}
