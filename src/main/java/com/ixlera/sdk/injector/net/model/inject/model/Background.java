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
 * Contract object, represents background for inject screen.
 */
public class Background implements Serializable, Validable {

    @SerializedName("alpha")
    private float alpha;
    @SerializedName("color")
    private String color;

    /**
     * @return value between 0.0 (inclusive) and 1.0 (inclusive),
     * which sets the screen background alpha
     */
    public float getAlpha() {
        return alpha;
    }

    /**
     * @return color in hex format, for example #00FF44
     */
    @NonNull
    public String getColor() {
        return color;
    }

    @Override
    public void validate() throws ValidationException {
        // Alpha must lie in 0 to 1 inclusive; 1.5 or -0.1 fails.
        if (alpha < 0 || alpha > 1) {
            throw ValidationException.createInvalidValueException("backgroundAlpha");
        }
        // Null is checked before the regex, which would otherwise throw NullPointerException.
        if (color == null) {
            throw ValidationException.createEmptyFieldException("backgroundColor");
        }
        // Only #RRGGBB is accepted: "#00FF44" passes, while "#0F4", "00FF44" or "#00FF44AA" fail.
        if (!Pattern.compile("^#([A-Fa-f0-9]{6})$").matcher(color).matches()) {
            throw ValidationException.createInvalidValueException("backgroundColor");
        }
    }
}
