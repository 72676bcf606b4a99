package app.startup

import app.cyravan.CyraVanConfigurator
import app.locale2.InvalidateAppLanguageUseCase
import app.settings.ApiConfigSource
import app.settings.DeviceInfoProvider

class AppLanguageUpdater(
    private val appLocaleCodeProvider: ApiConfigSource,
    private val invalidateAppLanguageUseCase: InvalidateAppLanguageUseCase,
    private val cyraVanConfigurator: CyraVanConfigurator
) {
    fun updateAppLanguage() {
        val market = appLocaleCodeProvider.marketRepository.getMarket()
        // If no market is stored, the device default locale is used.
        val locale = (market?.locale) ?: DeviceInfoProvider.getDefaultLocale()
        invalidateAppLanguageUseCase.invalidate(locale)
        // Google Retail is configured only once a market is known; otherwise that step is skipped.
        if (cyraVanConfigurator.appMarketProvider.getMarket() != null) {
            cyraVanConfigurator.configure(cyraVanConfigurator.config)
        }
    }
}
