/*
 * Defines a "custom" tracking event with action "product.addToFavorite"; the label-only
 * constructor passes null params, and the other passes the caller's params through to Event.
 */
package com.ixlera.sdk.event.model.products;

import androidx.annotation.NonNull;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public final class AddedToFavoritesEvent extends Event {

    public AddedToFavoritesEvent(@NonNull String label) {
        this(label, null);
    }

    public AddedToFavoritesEvent(@NonNull String label, TrackerParams params) {
        super("custom", "product.addToFavorite", label, params);
    }

}
