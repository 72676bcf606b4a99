/*
 * Adds nothing to Annotated; its only method is the inherited annotations getter.
 */
package reflect.model;

public interface Parameter extends Annotated {
}
