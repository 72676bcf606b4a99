package app.checkout2

import app.context.NotificationsChecker
import app.data.repository.FirstRunChecker
import app.markets.SelectedMarketRepository

class RateAppEligibility(
    private val rateAppStateRepository: FirstRunChecker,
    private val notificationsInfoProvider: NotificationsChecker,
    private val marketRepository: SelectedMarketRepository
) {
    /**
     * Checks the market's dialogs config first. Returns true only while notifications are disabled.
     */
    suspend fun shouldShowRateApp(): Boolean {
        // With no selected market, only the notifications setting decides the result.
        val market = marketRepository.getSelectedMarketOrNull()
        val notificationsEnabled = market?.let {
            // A market with the rate app page off yields false; otherwise the result is true only
            // when notifications are disabled.
            !market.dialogsConfig.shouldEnableRateAppThankYouPage || notificationsInfoProvider.notificationsEnabled()
        } ?: notificationsInfoProvider.notificationsEnabled()
        return !notificationsEnabled
    }

    /**
     * Checks the market's dialogs config first, then the stored rate app state.
     */
    suspend fun shouldShowNotificationsRationale(): Boolean {
        // With no market, the first-run flag alone decides; a market with the rationale disabled
        // always yields false.
        val market = marketRepository.getSelectedMarketOrNull() ?: return rateAppStateRepository.isFirstRun()

        if (!market.dialogsConfig.shouldEnableEnableNotificationsThankYouPage) return false
        return rateAppStateRepository.isFirstRun()
    }
}
