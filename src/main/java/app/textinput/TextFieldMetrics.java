/*
 * Marker type that adds nothing to TextFieldState's colours, alpha and text style.
 */
package app.textinput;

public interface TextFieldMetrics extends TextFieldState {
}
