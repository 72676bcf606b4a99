/*
 * Refreshes app configuration in a fixed order. It clears the BFF HTTP cache, fetches a new config
 * through CheckoutDispatchers, and saves the returned markets and any app-update settings. It then
 * records the market whose code equals the response's market code. The response is returned
 * whether or not a market matched.
 */
package app.config4

import app.markets.AppConfigRepository

import app.market.selection.UpdateMarketSearchHistoryUseCase

import bff.BffOkHttpProvider

import h20.CheckoutDispatchers

import jm.CheckoutPreferences

import d10.AppConfigResponse

class AppConfigUpdater(
    private val appConfigRepository: AppConfigRepository,
    private val saveSelectedMarketUseCase: UpdateMarketSearchHistoryUseCase,
    private val storeAppUpdateConfigUseCase: CheckoutPreferences,
    private val bffOkHttpProvider: BffOkHttpProvider,
    private val onboardingNetwork: CheckoutDispatchers,
) {

    suspend fun refreshAppConfig(): AppConfigResponse  {

        bffOkHttpProvider.clearCache()

        val appConfigResponse =
            onboardingNetwork.fetchAppConfig()

        appConfigRepository.saveMarkets(appConfigResponse.markets)
            .also {
                // The store call happens only when appUpdateConfig is non-null; a null value skips
                // it.
                appConfigResponse.appUpdateConfig?.let { storeAppUpdateConfigUseCase(it) }
            }

        val marketCode = appConfigResponse.marketCode
        // find takes the first market with an equal code; with no match, saveSelectedMarketUseCase
        // is not called.
        val market = appConfigResponse.markets.find { it.market == marketCode }

        if (market != null) {
            saveSelectedMarketUseCase(market)
        }
        return appConfigResponse
    }
}
