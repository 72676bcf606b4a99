/*
 * Interface with no members, so implementing it adds nothing to a class.
 */
package checkout2;

public interface Marker2 {}
