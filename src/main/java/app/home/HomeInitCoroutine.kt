/*
 * Opens the notification-prompt path only when the club status sync returns false.
 */
package app.home

internal suspend fun HomeViewModel.initHome() {
    if (!syncJalreNoStatus()) {
        openHomeIfEligible()
    }
}
