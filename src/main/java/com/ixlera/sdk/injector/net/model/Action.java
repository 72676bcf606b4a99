/*
 * Maps a JSON action object holding a type string and an item, and checks it: validate resolves
 * the type through ActionType and requires an item only for the two link types.
 */
package com.ixlera.sdk.injector.net.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;

import java.io.Serializable;

public class Action implements Serializable, Validable {

    @SerializedName("type")
    private String type;

    @SerializedName("item")
    private String item;

    public String getItem() {
        return item;
    }

    @NonNull
    public ActionType getType() {
        return ActionType.getActionType(type);
    }

    @Override
    public void validate() throws ValidationException {
        // getType turns a missing or unmatched type into UNKNOWN, so the switch always gets a
        // constant; OPEN_IN_APP and UNKNOWN match no case and pass unchecked.
        switch (getType()) {
            case OPEN_URL:
                if (null == item) {
                    throw ValidationException.createEmptyFieldException("item");
                }
                if (!item.startsWith("http")) {
                    throw ValidationException.createInvalidValueException("item");
                }
                break;
            case DEEP_LINK:
                if (null == item) {
                    throw ValidationException.createEmptyFieldException("item");
                }
                break;
        }
    }
}
