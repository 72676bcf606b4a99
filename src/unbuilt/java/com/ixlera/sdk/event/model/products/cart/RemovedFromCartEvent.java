/*
 * Defines the remove-from-cart event. It shares CartEvent's reserved-key check and its sku, final
 * unit price and quantity params, but is tagged with type "custom" and action
 * "product.removeFromCart"; the four-argument form passes null params.
 */
package com.ixlera.sdk.event.model.products.cart;

import androidx.annotation.NonNull;

import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.model.UnitPrice;

public final class RemovedFromCartEvent extends CartEvent {

    public RemovedFromCartEvent(@NonNull String label, @NonNull String sku, @NonNull UnitPrice finalUnitPrice, int quantity) {
        this(label, sku, finalUnitPrice, quantity, null);
    }

    public RemovedFromCartEvent(@NonNull String label, @NonNull String sku, @NonNull UnitPrice finalUnitPrice, int quantity, TrackerParams params) {
        super("custom", "product.removeFromCart", label, sku, finalUnitPrice, quantity, params);
    }
}
