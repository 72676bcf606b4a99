/*
 * Applies a newly fetched or forced app update configuration to the user's selected market and
 * reports the outcome through callbacks. Both entry points pass a market list and a config into
 * handleConfiguration. It stops early when no market is selected. Otherwise it refreshes the
 * stored market list and looks the selected market up again. A match goes to applyMarket, which
 * saves state and reports whether a forced update is required. No match goes to resetSession,
 * which clears session and market state before calling the unavailable callback.
 */
package appupdate

import appconfig.GetAppConfigUseCase
import appinfo.AppInfoProvider
import app.update2.AppUpdateConfig
import app.logging.LogDispatcher
import app.markets.MarketsRepository
import app.markets.DefaultClientCategoryRepository
import app.markets.SelectedMarketRepository
import app.progress.MarketDetails as Market
import marketlist.ClearMarketRepositoriesCacheUseCase
import marketlist.ConsumeSoftUpdateMarketListUseCase
import marketlist.GetSoftUpdateMarketListUseCase
import marketselection.SaveSelectedMarketUseCase
import usecase.CleanUserSessionUseCase
import softupdate.ConsumeSoftUpdateConfigUseCase

class AppUpdateChecker(
    private val appInfoProvider: AppInfoProvider,
    private val clearAppUpdateConfigCachedValueUseCase: ClearAppUpdateConfigCachedValueUseCase,
    private val clearMarketRepositoriesCacheUseCase: ClearMarketRepositoriesCacheUseCase,
    private val cleanUserSessionUseCase: CleanUserSessionUseCase,
    private val consumeSoftUpdateMarketListUseCase: ConsumeSoftUpdateMarketListUseCase,
    private val consumeSoftUpdateConfigUseCase: ConsumeSoftUpdateConfigUseCase,
    private val defaultClientCategoryRepository: DefaultClientCategoryRepository,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val getSoftUpdateMarketListUseCase: GetSoftUpdateMarketListUseCase,
    private val appConfigRepository: MarketsRepository,
    private val saveSelectedMarketUseCase: SaveSelectedMarketUseCase,
    private val selectedMarketRepository: SelectedMarketRepository,
    private val storeAppUpdateConfigUseCase: StoreAppUpdateConfigUseCase
) {

    /**
     * Matches only on the market field, so the returned entry may differ from the argument in its
     * other details; it is null when the stored list has no such market.
     */
    suspend fun findMarket(market: Market): Market? =
        appConfigRepository.getMarkets().firstOrNull { it.market == market.market }

    suspend fun executeConfigurationUpdate(
        onConfigApplied: (AppUpdateConfig, Boolean) -> Unit,
        onMarketUnavailable: () -> Unit
    ) {
        LogDispatcher.logInfo("ElveRix - executing configuration update.")
        // The fetched config supplies both the market list and the update config used below.
        val appConfig = getAppConfigUseCase()
        LogDispatcher.logInfo("ElveRix - fetched new AppConfig: $appConfig")
        handleConfiguration(appConfig.markets, appConfig.appUpdateConfig, onConfigApplied, onMarketUnavailable)
    }

    suspend fun executeForcedConfigurationUpdate(
        forcedConfig: AppUpdateConfig,
        onConfigApplied: (AppUpdateConfig, Boolean) -> Unit,
        onMarketUnavailable: () -> Unit
    ) {
        LogDispatcher.logInfo("ElveRix - executing configuration update.")
        // The market list comes from the soft-update store while the config is the one passed in;
        // an empty list leaves the stored markets as they are.
        val markets = getSoftUpdateMarketListUseCase()
        LogDispatcher.logInfo("ElveRix - using forced config: $forcedConfig")
        handleConfiguration(markets, forcedConfig, onConfigApplied, onMarketUnavailable)
    }

    /**
     * The boolean given to onConfigApplied is true only when the parsed minimum version exceeds
     * the installed version code; for example, a minimum of "120" with an installed 118 gives
     * true, and with an installed 120 gives false.
     */
    suspend fun applyMarket(
        market: Market,
        config: AppUpdateConfig,
        onConfigApplied: (AppUpdateConfig, Boolean) -> Unit
    ) {
        saveSelectedMarketUseCase(market)
        storeAppUpdateConfigUseCase(config)
        consumeSoftUpdateConfigUseCase()
        consumeSoftUpdateMarketListUseCase()
        clearAppUpdateConfigCachedValueUseCase()
        // A missing version or a code that does not parse as an integer counts as 0, so the check
        // reports no required update.
        val configuredVersionCode = config.androidForceUpdateToMinVersion?.version?.toIntOrNull() ?: 0
        // Reports whether the configured minimum version is newer than the installed app.
        onConfigApplied(config, configuredVersionCode > appInfoProvider.versionCode)
    }

    /**
     * Unlike applyMarket, this also clears the selected market and default client category, so the
     * callback runs with no market chosen.
     */
    suspend fun resetSession(onFinished: () -> Unit) {
        consumeSoftUpdateConfigUseCase()
        consumeSoftUpdateMarketListUseCase()
        clearAppUpdateConfigCachedValueUseCase()
        cleanUserSessionUseCase()
        selectedMarketRepository.clear()
        defaultClientCategoryRepository.clear()
        onFinished()
    }

    suspend fun handleConfiguration(
        markets: List<Market>,
        config: AppUpdateConfig,
        onConfigApplied: (AppUpdateConfig, Boolean) -> Unit,
        onMarketUnavailable: () -> Unit
    ) {
        // Without a selected market nothing is cleared or saved, and only the unavailable callback
        // runs.
        val selectedMarket = selectedMarketRepository.getSelectedMarketOrNull()
        if (selectedMarket == null) {
            onMarketUnavailable()
            return
        }
        // The caches are cleared even when the new list is empty; in that case nothing is saved,
        // and findMarket reads whatever the repository returns after clearing.
        clearMarketRepositoriesCacheUseCase()
        markets.takeIf { it.isNotEmpty() }?.let { appConfigRepository.saveMarkets(it) }
        // The selected market is looked up again in the refreshed market list.
        val updatedMarket = findMarket(selectedMarket)
        if (updatedMarket != null) {
            applyMarket(updatedMarket, config, onConfigApplied)
        } else {
            // onMarketUnavailable is passed in so that it runs only after the session and market
            // state are cleared.
            resetSession(onMarketUnavailable)
        }
    }
}
