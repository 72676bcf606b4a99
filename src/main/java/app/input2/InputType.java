/*
 * Marker interface with no methods, implemented by the form-type options.
 */
package app.input2;

public interface InputType {
}
