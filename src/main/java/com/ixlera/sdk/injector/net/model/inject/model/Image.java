package com.ixlera.sdk.injector.net.model.inject.model;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;

import java.io.Serializable;

/**
 * Model returned by API.
 * <p>
 * Contract object, represents image in inject screen package.
 */
public class Image implements Serializable, Validable {

    @SerializedName("url")
    private String url;

    /**
     * @return non null URL to image that is retrieved from API
     */
    @NonNull
    public String getUrl() {
        return url;
    }

    @Override
    public void validate() throws ValidationException {
        // Only presence is checked; an empty or malformed URL passes.
        if (url == null) {
            throw ValidationException.createEmptyFieldException("url");
        }
    }

}
