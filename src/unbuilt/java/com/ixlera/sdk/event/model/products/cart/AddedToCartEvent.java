/*
 * Defines the add-to-cart event. Both constructors end in CartEvent with type "custom" and action
 * "product.addToCart", and CartEvent then stores sku, final unit price and quantity as reserved
 * params. The shorter form passes null params.
 */
package com.ixlera.sdk.event.model.products.cart;

import androidx.annotation.NonNull;

import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.model.UnitPrice;

public final class AddedToCartEvent extends CartEvent {

    public AddedToCartEvent(@NonNull String label, @NonNull String sku, @NonNull UnitPrice finalUnitPrice, int quantity) {
        this(label, sku, finalUnitPrice, quantity, null);
    }

    public AddedToCartEvent(@NonNull String label, @NonNull String sku, @NonNull UnitPrice finalUnitPrice, int quantity, TrackerParams params) {
        super("custom", "product.addToCart", label, sku, finalUnitPrice, quantity, params);
    }
}
