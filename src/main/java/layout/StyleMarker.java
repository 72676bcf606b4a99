/*
 * Declares an empty marker interface; implementers gain no methods from it.
 */
package layout;

public interface StyleMarker {
}
