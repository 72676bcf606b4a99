package com.ixlera.sdk.injector.net.model.inject.model;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * Model returned by API.
 * <p>
 * Contract object, represents text in inject screen package.
 */
public class Text implements Serializable, Validable {

    @SerializedName("alpha")
    private float alpha;
    @SerializedName("color")
    private String color;
    @SerializedName("size")
    private int size;
    @SerializedName("text")
    private String text;

    /**
     * @return value between 0.0 (inclusive) and 1.0 (inclusive),
     * which sets the text alpha
     */
    public float getAlpha() {
        return alpha;
    }

    /**
     * @return hex value of text color
     */
    @NonNull
    public String getColor() {
        return color;
    }

    /**
     * @return text size
     */
    public int getSize() {
        return size;
    }

    /**
     * @return non null text retrieved from API
     */
    @NonNull
    public String getText() {
        return text;
    }

    @Override
    public void validate() throws ValidationException {
        // Missing text becomes an empty string, so getText is non-null after validation; this
        // mutates the object.
        if (text == null) {
            text = "";
        }
        // Alpha must be 0 to 1 inclusive, as in Background.
        if (alpha < 0 || alpha > 1) {
            throw ValidationException.createInvalidValueException("textAlpha");
        }
        if (color == null) {
            throw ValidationException.createEmptyFieldException("textColor");
        }
        // Colour must be #RRGGBB, for example #00FF44.
        Pattern hexColorPattern = Pattern.compile("^#([A-Fa-f0-9]{6})$");
        if (!hexColorPattern.matcher(color).matches()) {
            throw ValidationException.createInvalidValueException("textColor");
        }
        // Zero also fails here despite the negative-value exception; size must be at least 1.
        if (size <= 0) {
            throw ValidationException.createFieldNegativeException("textSize");
        }
    }

}
