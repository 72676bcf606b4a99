package com.ixlera.sdk.injector.net.model.inject.model;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.model.inject.page.Alignment;

import java.io.Serializable;

/**
 * Model returned by API.
 * <p>
 * Contract object, represents some inject screen mechanics.
 * Determines if and where the button should appear for user to close the screen.
 */
public class CloseButton implements Serializable, Validable {

    @SerializedName("alignment")
    private String alignment;
    @SerializedName("is_enabled")
    private boolean isEnabled;

    /**
     * @return an {@link Alignment} for button position
     */
    @NonNull
    public Alignment getAlignment() {
        // Parses on every call, so an unrecognised stored value yields UNKNOWN until validate
        // replaces it.
        return Alignment.getAlignment(alignment);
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
    public void validate() {
        if (CloseButton.this.getAlignment() == Alignment.UNKNOWN) {
            alignment = Alignment.RIGHT.getApiName();
        }
    }

}
