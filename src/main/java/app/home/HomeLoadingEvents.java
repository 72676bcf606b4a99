/*
 * Holds the single performance transaction type used to time the population of the home screen.
 */
package app.home;

import performance.PerformanceTransactionType;

public abstract class HomeLoadingEvents {
    public static final PerformanceTransactionType homeLoadingEvent = new PerformanceTransactionType("home_loading", "home_screen_populate");
}
