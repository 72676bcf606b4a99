/*
 * Holds one shared PerformanceTransactionType built from the favorites_loading and
 * favorites_screen_populate names, readable as a field or through getLoadEvent.
 */
package app.favourites2;

import performance.PerformanceTransactionType;

public abstract class FavouritesAnalytics {

    public static final PerformanceTransactionType loadEvent = new PerformanceTransactionType("favorites_loading", "favorites_screen_populate");

    public static final PerformanceTransactionType getLoadEvent() {
        return loadEvent;
    }
}
