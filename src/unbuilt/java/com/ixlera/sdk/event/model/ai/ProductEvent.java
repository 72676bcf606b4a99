/*
 * Builds a product event on top of Event's params map. The constructor rejects caller params that
 * use a reserved key, then stores the product id and name. The setters add the optional category
 * and URL under their own reserved keys.
 */
package com.ixlera.sdk.event.model.ai;

import androidx.annotation.NonNull;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public class ProductEvent extends Event {

    /**
     * event params
     */
    public enum Params {
        PRODUCT_ID("productId"),
        NAME("name"),
        CATEGORY("category"),
        URL("url");

        private final String keyName;

        Params(final String keyName) {
            this.keyName = keyName;
        }

        public String getKeyName() {
            return keyName;
        }
    }

    public ProductEvent(@NonNull String type, @NonNull String action, @NonNull String label, @NonNull String productId, @NonNull String name, TrackerParams trackerParams) {
        super(type, action, label, trackerParams);
        // Runs after super(), so it sees every key already in params. A clash with any of the four
        // reserved names throws IllegalArgumentException, including category and url, which only
        // this class's setters may fill.
        for (Params param : Params.values()) {
            if (params.containsKey(param.getKeyName())) {
                throw new IllegalArgumentException("Param key: " + param + " is reserved for this type of event. Please choose different key name.");
            }
        }

        params.put(Params.PRODUCT_ID.getKeyName(), productId);
        params.put(Params.NAME.getKeyName(), name);
    }

    public void setCategory(String category) {
        params.put(Params.CATEGORY.getKeyName(), category);
    }

    public void setUrl(String url) {
        params.put(Params.URL.getKeyName(), url);
    }
}
