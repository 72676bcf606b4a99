/*
 * Marker interface for icon kinds that declares no methods.
 */
package app.input2;

public interface InputIconType {
}
