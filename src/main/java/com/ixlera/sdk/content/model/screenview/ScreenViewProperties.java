/*
 * Request-body piece holding one product id, which Gson writes under the key productId;
 * ContentWebService fills it from a screen-view query.
 */
package com.ixlera.sdk.content.model.screenview;

import com.google.gson.annotations.SerializedName;


public class ScreenViewProperties {

    @SerializedName("productId")
    String productId;

    public ScreenViewProperties(String productId) {
        this.productId = productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
