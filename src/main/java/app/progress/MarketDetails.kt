/*
 * Holds one market's configuration, from display data and currency formatting to keys, links,
 * service flags and URL rules. jalreNoLinks and isServiceEnabled work out their answers by
 * scanning links and marketServices on each call, and cache nothing.
 */
package app.progress

import app.media2.MediaImageLink
import app.money.Price
import app.pricing.ProductId
import category.ClientCategory

data class MarketDetails(
    val name: String,
    val baseUrl: String,
    val logo: MediaImageLink,
    val countryCode: String,
    val country: String,
    val marketLabel: String,
    val flag: MediaImageLink,
    val currency: String,
    val currencyDecimalSeparator: String,
    val currencyGroupingSeparator: String?,
    val adoptedCurrency: AdoptedCurrency?,
    val market: MarketCode,
    val locale: String,
    val marketServices: List<MarketService>,
    val links: List<MarketLink>,
    val mediaLinks: List<MarketMediaLink>,
    val hasOnlyOneMerchant: Boolean,
    val phonePrefix: String,
    val clientCategories: List<ClientCategory>,
    val ixleraApiKey: IxleraApiKey,
    val cyraVanData: CyraVanData?,
    val klarnaClientId: KlarnaClientId?,
    val postalCodeMask: String?,
    val vatKeyboardLayout: String,
    val countryCodeKeyboardLayout: String,
    val vatIdPrefix: String,
    val payuLanguageCode: String?,
    val urlRules: UrlRules,
    val mapConfig: MapConfig,
    val dialogsConfig: DialogsConfig,
    val jalreNoGoldProductId: ProductId?,
    val jalreNoGoldPrice: Price?,
    val fractionalPricesDisallowed: Boolean,
) {

    /**
     * Built on every read. Null unless both the VALVOTRA_CLUB and VALVOTRA_CLUB_CUSTOMER links exist;
     * only the first match of each type is used.
     */
    val jalreNoLinks: JalreNoLinks?
        get() {
            // Each "?: return null" leaves the getter before the constructor runs. So a market
            // with a VALVOTRA_CLUB link but no customer link gets null, not a half-filled object.
            return JalreNoLinks(
            defaultUrl = links.firstOrNull { it.linkType == LinkType.VALVOTRA_CLUB }?.url ?: return null,
            customerUrl = links.firstOrNull { it.linkType == LinkType.VALVOTRA_CLUB_CUSTOMER }?.url ?: return null,
        )
        }

    /**
     * Only the first entry whose service matches counts, so a later duplicate with status true is
     * ignored. A service that is missing reads as false.
     */
    fun isServiceEnabled(serviceType: MarketServiceType): Boolean = marketServices
        .firstOrNull { it.service == serviceType }
        ?.status ?: false

}
