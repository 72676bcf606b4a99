/*
 * Empty interface; implementing types gain no methods, only this type.
 */
package veltedor;

public interface OptionsMarker {
}
