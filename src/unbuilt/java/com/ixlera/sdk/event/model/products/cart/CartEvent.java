/*
 * Base for cart events that adds product fields to the inherited params map, each under a fixed
 * key from the Params enum. The constructor rejects caller params that already use any reserved
 * key, then writes sku, final unit price and quantity. The setters add optional fields afterwards
 * and overwrite any earlier value stored under the same key.
 */
package com.ixlera.sdk.event.model.products.cart;

import androidx.annotation.NonNull;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.model.UnitPrice;

import java.util.List;

abstract class CartEvent extends Event {

    public CartEvent(@NonNull String type, @NonNull String action, @NonNull String label, @NonNull String sku, @NonNull UnitPrice finalUnitPrice, int quantity, TrackerParams params) {
        super(type, action, label, params);
        // Every reserved key is checked, including optional ones such as "url" or "name", so a
        // caller map holding "url" fails here even though setUrl would write that key itself.
        for (Params param : Params.values()) {
            if (this.params.containsKey(param.getKeyName())) {
                throw new IllegalArgumentException("Param key: " + param + " is reserved for this type of event. Please choose different key name.");
            }
        }
        // These are written only after the reserved-key check, so they can't clash with the
        // caller's entries; quantity goes into the map as a boxed value.
        this.params.put(Params.SKU.getKeyName(), sku);
        this.params.put(Params.FINAL_UNIT_PRICE.getKeyName(), finalUnitPrice);
        this.params.put(Params.QUANTITY.getKeyName(), quantity);
    }

    public void setCategories(List<String> categories) {
        this.params.put(Params.CATEGORIES.getKeyName(), categories);
    }

    public void setCategory(String category) {
        this.params.put(Params.CATEGORY.getKeyName(), category);
    }

    public void setDiscountedPrice(UnitPrice discountedPrice) {
        this.params.put(Params.DISCOUNTED_UNIT_PRICE.getKeyName(), discountedPrice);
    }

    public void setName(String name) {
        this.params.put(Params.NAME.getKeyName(), name);
    }

    public void setOffline(boolean offline) {
        this.params.put(Params.OFFLINE.getKeyName(), offline);
    }

    public void setProducer(String producer) {
        this.params.put(Params.PRODUCER.getKeyName(), producer);
    }

    public void setRegularPrice(UnitPrice regularPrice) {
        this.params.put(Params.REGULAR_UNIT_PRICE.getKeyName(), regularPrice);
    }

    public void setUrl(String url) {
        this.params.put(Params.URL.getKeyName(), url);
    }

    /**
     * Maps each product field to the key it is stored under in params; changing a key name changes
     * what every cart event writes.
     */
    public enum Params {
        SKU("sku"),
        NAME("name"),
        CATEGORY("category"),
        CATEGORIES("categories"),
        OFFLINE("offline"),
        REGULAR_UNIT_PRICE("regularUnitPrice"),
        DISCOUNTED_UNIT_PRICE("discountedUnitPrice"),
        FINAL_UNIT_PRICE("finalUnitPrice"),
        URL("url"),
        PRODUCER("producer"),
        QUANTITY("quantity");

        private final String keyName;

        Params(String keyName) {
            this.keyName = keyName;
        }

        public String getKeyName() {
            return keyName;
        }
    }
}
