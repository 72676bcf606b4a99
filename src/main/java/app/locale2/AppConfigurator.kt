/*
 * Pushes one market's settings into several app-wide services in a single apply call. These cover
 * price formatting separators, the app language, the Ixlera API key, the CyraVan configurator and
 * the PayU translation locale, each read from its own MarketDetails field.
 */
package app.locale2

import app.cyravan.RetailConfiguratorHolder
import app.progress.MarketDetails
import com.payu.android.front.sdk.payment_library_core.payment.configuration.Locale
import com.payu.android.front.sdk.payment_library_core.translation.TranslationFactory
import app.money.Price
import ixlera.UpdateIxleraApiKeyUseCase

class AppConfigurator(
    private val updateIxleraApiKeyUseCase: UpdateIxleraApiKeyUseCase,
    private val updateCyraVanClientUseCase: RetailConfiguratorHolder,
    private val invalidateAppLanguageUseCase: InvalidateAppLanguageUseCase
) {
    fun apply(marketDetails: MarketDetails) {
        // Price.init is called on Price itself rather than on an instance, so these separators are
        // set for the type as a whole.
        Price.init(
            decimalSeparator = marketDetails.currencyDecimalSeparator,
            currencyGroupingSeparator = marketDetails.currencyGroupingSeparator,
            fractionalPricesDisallowed = marketDetails.fractionalPricesDisallowed
        )
        invalidateAppLanguageUseCase.invalidate(marketDetails.locale)
        updateIxleraApiKeyUseCase.updateApiKey(marketDetails.ixleraApiKey.value)
        updateCyraVanClientUseCase.cyraVanConfigurator.configure(marketDetails.cyraVanData)
        // The PayU SDK gets its own language code here, separate from the app locale passed to
        // invalidate above.
        TranslationFactory.forceTranslation(Locale.withLanguageCode(marketDetails.payuLanguageCode))
    }
}
