/*
 * Holds one shared PerformanceTransactionType for product item screen loading, built from two
 * fixed strings.
 */
package app.productdetails2;

import performance.PerformanceTransactionType;

public abstract class ProductItemLoadingEvents {

    public static final PerformanceTransactionType loadingEvent = new PerformanceTransactionType("product_item_loading", "product_item_screen_populate");
}
