/*
 * Combines TimedState and ThemeProvider without adding any members of its own.
 */
package app.feature.storedetails;

public interface TimedActions extends TimedState, ThemeProvider {
}
