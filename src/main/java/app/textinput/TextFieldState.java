/*
 * Exposes a text field's state colours as packed longs, its alpha and its measurer.
 */
package app.textinput;

public interface TextFieldState {
    float getAlpha();

    long getDisabledColor();

    long getErrorColor();

    long getFocusedColor();

    long getPlaceholderColor();

    TextFieldMeasurer getTextStyle();

    long getUnfocusedColor();
}
