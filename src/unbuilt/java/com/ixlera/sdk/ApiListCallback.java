package com.ixlera.sdk;

import com.ixlera.sdk.error.ApiError;

import java.util.ArrayList;

/**
 * Callback for requests that return a list of content widget items.
 */
public interface ApiListCallback {

    /**
     * Invoked when an error occurs.
     * @param error the error
     */
    void onError(ApiError error);

    /**
     * Invoked with the resulting list of items.
     * @param data list of content widget items
     */
    void onSuccess(ArrayList<ContentWidgetItem> data);
}
