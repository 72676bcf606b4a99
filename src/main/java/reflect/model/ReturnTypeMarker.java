/*
 * Adds nothing to Annotated; a return type only exposes its annotations.
 */
package reflect.model;

public interface ReturnTypeMarker extends Annotated {
}
