/*
 * Declares an empty marker interface with no methods of its own.
 */
package reflect.model;

public interface DeclarationMarker {
}
