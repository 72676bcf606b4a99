/*
 * Empty marker interface; implementing it adds no methods or behaviour.
 */
package composable;

public interface Marker2 {}
