/*
 * Invalidates the app language with the current market's locale. Then, only if CyraVan's own
 * market provider reports a market, it re-applies CyraVan's current config.
 */
package app.startup

import app.cyravan.CyraVanConfigurator
import app.locale2.InvalidateAppLanguageUseCase
import applocale.ApiConfigSource
import providers.DeviceInfoProvider

class AppLanguageUpdater(
    private val appLocaleCodeProvider: ApiConfigSource,
    private val invalidateAppLanguageUseCase: InvalidateAppLanguageUseCase,
    private val cyraVanConfigurator: CyraVanConfigurator
) {
    fun updateAppLanguage() {
        val market = appLocaleCodeProvider.marketSource.currentMarket()
        // A missing market or a null locale both fall back to the device default.
        val locale = (market?.locale) ?: DeviceInfoProvider.defaultLocaleCode()
        invalidateAppLanguageUseCase.invalidate(locale)
        if (cyraVanConfigurator.appMarketProvider.currentMarket() != null) {
            cyraVanConfigurator.configure(cyraVanConfigurator.config)
        }
    }
}
