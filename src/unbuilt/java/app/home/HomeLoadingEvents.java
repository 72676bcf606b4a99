package app.home;

import app.performance.TransactionType;

public abstract class HomeLoadingEvents {
    /**
     * Created once at class load; every reader gets this same instance.
     */
    public static final TransactionType homeLoadingEvent = new TransactionType("home_loading", "home_screen_populate");
}
