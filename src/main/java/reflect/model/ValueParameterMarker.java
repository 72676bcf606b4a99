/*
 * Extends DeclarationMarker with no methods, serving purely as a type tag.
 */
package reflect.model;

public interface ValueParameterMarker extends DeclarationMarker {
}
