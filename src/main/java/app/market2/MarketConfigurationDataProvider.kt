/*
 * Supplies the PayU payment library's locale from the market the user has selected, and falls back
 * to the superclass's locale otherwise. getLocale reads the market through the repository's
 * suspend call, bridged to this synchronous override with runBlocking.
 */
package app.market2

import android.content.res.Resources
import com.payu.android.front.sdk.payment_library_core.payment.configuration.Locale
import com.payu.android.front.sdk.payment_library_core_android.configuration.XmlConfigurationDataProvider
import com.payu.android.front.sdk.payment_library_core_android.configuration.resource.StringResourceIdProvider
import kotlinx.coroutines.runBlocking
import app.markets.SelectedMarketRepository
import kotlin.coroutines.EmptyCoroutineContext

internal class MarketConfigurationDataProvider(
    private val selectedMarketRepository: SelectedMarketRepository,
    resources: Resources,
    resourceIdProvider: StringResourceIdProvider,
) : XmlConfigurationDataProvider(
    resources,
    resourceIdProvider,
) {

    override fun getLocale(): Locale =
        try {
            // runBlocking holds the calling thread until the repository returns. Any Exception
            // thrown on the way, or a null payuLanguageCode, yields super.getLocale() instead.
            val selectedLocale =
                runBlocking(EmptyCoroutineContext) { selectedMarketRepository.getSelectedMarket() }.payuLanguageCode
            selectedLocale?.let { Locale.withLanguageCode(it) } ?: super.getLocale()
        } catch (e: Exception) {
            super.getLocale()
        }
}
