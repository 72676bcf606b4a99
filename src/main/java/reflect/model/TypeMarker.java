/*
 * Declares an empty marker interface; d_2 is one interface that extends it.
 */
package reflect.model;

public interface TypeMarker {
}
