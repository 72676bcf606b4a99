/*
 * Sets the Phrase locale to the given one, else the current market's, else the device default. It
 * then attaches the Phrase client with an empty callback.
 */
package app.locale2

import app.core.PhraseManager
import app.sdklog.SdkLogger
import applocale.ApiConfigSource
import providers.DeviceInfoProvider

class InvalidateAppLanguageUseCase(private val appLocaleCodeProvider: ApiConfigSource) {
    fun invalidate(locale: String?) {
        PhraseManager.setCustomLocaleCode("en")
        PhraseManager.setCustomLocaleCode(
            locale ?: this.appLocaleCodeProvider.marketSource.currentMarket()?.locale
            ?: DeviceInfoProvider.defaultLocaleCode()
        )
        // When client is null, the elvis branch only logs an error.
        PhraseManager.client?.attach(callback = {})
            ?: SdkLogger.error("Phrase has not been initialized")
    }
}
