/*
 * Defines the performance transaction type for listing loading by pairing two identifier strings.
 */
package app.listing2;

import performance.PerformanceTransactionType;

public abstract class ListingTraces {

    public static final PerformanceTransactionType LISTING_LOADING = new PerformanceTransactionType("listing_loading", "listing_screen_populate");
}
