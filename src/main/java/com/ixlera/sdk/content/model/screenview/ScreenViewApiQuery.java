/*
 * Builds the query for fetching screen views: a feed slug plus a params map in which the product
 * id, when given, sits under the key productId.
 */
package com.ixlera.sdk.content.model.screenview;

import java.util.HashMap;
import java.util.Objects;

public class ScreenViewApiQuery {

    private String feedSlug;
    private HashMap<String, Object> params = new HashMap<>();

    public ScreenViewApiQuery(String feedSlug) {
        this.feedSlug = feedSlug;
    }

    public ScreenViewApiQuery(String feedSlug, String productId) {
        this.feedSlug = feedSlug;
        this.params.put("productId", productId);
    }

    public String getFeedSlug() {
        return feedSlug;
    }

    /**
     * Returns the live map, so changes made through it alter this query.
     */
    public HashMap<String, Object> getParams() {
        return params;
    }

    /**
     * Gives the stored productId value as text through toString, or null when the key is missing
     * or holds null.
     */
    public String getProductId() {
        if (params.get("productId") != null) {
            Object productId = params.get("productId");
            Objects.requireNonNull(productId);
            return productId.toString();
        }
        return null;
    }

    public void setFeedSlug(String feedSlug) {
        this.feedSlug = feedSlug;
    }

    /**
     * Replaces the whole map, so a productId set earlier is gone unless the new map holds it.
     */
    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public void setProductId(String productId) {
        this.params.put("productId",productId);
    }
}
