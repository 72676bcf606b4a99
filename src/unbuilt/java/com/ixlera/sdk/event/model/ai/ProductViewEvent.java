/*
 * Fixes a product event's type to "custom" and its action to "product.view". The shorter
 * constructor passes null tracker params, leaving only the label, product id and name.
 */
package com.ixlera.sdk.event.model.ai;

import androidx.annotation.NonNull;

import com.ixlera.sdk.event.TrackerParams;

public final class ProductViewEvent extends ProductEvent {

    public ProductViewEvent(@NonNull String label, @NonNull String productId, @NonNull String name) {
        this(label, productId, name, null);
    }

    public ProductViewEvent(@NonNull String label, @NonNull String productId, @NonNull String name, TrackerParams trackerParams) {
        super("custom", "product.view", label, productId, name, trackerParams);
    }
}
