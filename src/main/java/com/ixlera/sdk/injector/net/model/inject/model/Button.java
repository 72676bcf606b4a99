package com.ixlera.sdk.injector.net.model.inject.model;

import com.google.gson.annotations.SerializedName;

import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * Model returned by API.
 * <p>
 * Contract model, represents inject screen button.
 */
public class Button implements Serializable, Validable {

    @SerializedName("color")
    private String buttonColor;
    @SerializedName("corner_radius")
    private int cornerRadius;
    @SerializedName("is_enabled")
    private boolean isEnabled;
    @SerializedName("text")
    private String text;
    @SerializedName("text_color")
    private String textColor;

    /**
     * @return color of background in hex format, for example #00FF44
     */
    public String getButtonColor() {
        return buttonColor;
    }

    /**
     * @return gets a value that represents the radius of button
     */
    public int getCornerRadius() {
        return cornerRadius;
    }

    /**
     * @return gets a text value for the label of button
     */
    public String getText() {
        return text;
    }

    /**
     * @return text color in hex format, for example #00FF44
     */
    public String getTextColor() {
        return textColor;
    }

    /**
     * @return true if button should appear on inject screen, false otherwise
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * @see Validable#validate()
     */
    @Override
    public void validate() throws ValidationException {
        // A disabled button skips every check, so its text and colours may stay null; read them
        // only when isEnabled is true.
        if (isEnabled) {
            // Null checks come first because the regex matcher throws on null input.
            if (text == null) {
                throw ValidationException.createEmptyFieldException("text");
            }
            if (textColor == null) {
                throw ValidationException.createEmptyFieldException("textColor");
            }
            if (buttonColor == null) {
                throw ValidationException.createEmptyFieldException("buttonColor");
            }
            // Both colours must be exactly #RRGGBB, six hex digits; alpha forms like #AARRGGBB are
            // rejected.
            Pattern hexColorPattern = Pattern.compile("^#([A-Fa-f0-9]{6})$");
            if (!hexColorPattern.matcher(textColor).matches()) {
                throw ValidationException.createInvalidValueException("textColor");
            }
            if (!hexColorPattern.matcher(buttonColor).matches()) {
                throw ValidationException.createInvalidValueException("buttonColor");
            }
            // Zero is a valid radius; only negatives fail.
            if (cornerRadius < 0) {
                throw ValidationException.createFieldNegativeException("cornerRadius");
            }
        }
    }

}
