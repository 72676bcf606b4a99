package app.listing2;

import app.performance.TransactionType;

public abstract class ListingTraces {

    /**
     * Trace name and its operation label; both strings identify this measurement.
     */
    public static final TransactionType LISTING_LOADING = new TransactionType("listing_loading", "listing_screen_populate");
}
