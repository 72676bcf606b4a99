package app.favourites2;

import app.performance.TransactionType;

public abstract class FavouritesAnalytics {

    /**
     * Performance transaction that covers loading and populating the favourites screen.
     */
    public static final TransactionType loadEvent = new TransactionType("favorites_loading", "favorites_screen_populate");

    public static final TransactionType getLoadEvent() {
        return loadEvent;
    }
}
