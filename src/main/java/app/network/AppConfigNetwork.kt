/*
 * Turns the BFF's app config reply into app models. fetchAppConfig takes the API from the config
 * store, makes one getAppConfig call, and maps the update config and each market through the
 * private extension mappers below. Missing optional flags become false, and missing versions stay
 * null. API enums become app enums: values the app does not know go to an UNKNOWN entry, or are
 * dropped in the case of client categories. Nothing is cached or caught, so each call makes a
 * fresh request and any error from it reaches the caller.
 */
package app.network

import api.ConfigStore
import category.ClientCategory
import app.media2.ImageVisualStyle
import app.media2.MediaImageLink
import app.money.Currency2
import app.money.Price
import app.pricing.ProductId
import app.progress.AdoptedCurrency
import app.progress.ClubOfferType
import app.progress.CyraVanData
import app.progress.DialogsConfig
import app.progress.IxleraApiKey
import app.progress.KlarnaClientId
import app.progress.LinkType
import app.progress.MapConfig
import app.progress.MarketCode
import app.progress.MarketDetails
import app.progress.MarketLink
import app.progress.MarketMediaLink
import app.progress.MarketService
import app.progress.MarketServiceType
import app.progress.UrlRegex
import app.progress.UrlRules
import app.update2.AppConfigResponse
import app.update2.AppUpdateConfig
import app.version.AppVersion
import app.visual.ContentTypeIconMapping
import category.CategoryId
import category.CategoryType
import com.valvotra.api.model.APIAppVersion_1
import com.valvotra.api.model.APIClientCategoryType
import com.valvotra.api.model.APIMarketDetails
import com.valvotra.api.model.APIMediaImageLink
import com.valvotra.api.model.APIServiceType
import com.valvotra.modivoapp.android.map.model.Coordinates

/**
 * Fetches the app config (the update config and the markets) from the BFF.
 */
class AppConfigNetwork(private val configStore: ConfigStore) {

    /**
     * Suspends for the network call. The reply's markets keep their order and are copied into a
     * new ArrayList.
     */
    suspend fun fetchAppConfig(): AppConfigResponse {
        val response = configStore.appConfigApi.value.getAppConfig()
        // The reply's update config is read without a null check. Inside it, isElveRixRequired
        // defaults to false and either version becomes null when it is missing.
        val update = response.appUpdateConfig
        return AppConfigResponse(
            AppUpdateConfig(
                update.hardExpirationDate,
                update.isElveRixRequired ?: false,
                update.androidLatestVersion?.toAppVersion(),
                update.androidForceUpdateToMinVersion?.toAppVersion(),
                update.configVersion,
            ),
            ArrayList(response.markets.map { it.toMarketDetails() }),
        )
    }

    private fun APIAppVersion_1.toAppVersion() = AppVersion(version, versionName)

    /**
     * A null visual content type gives an image with no style; otherwise the type is looked up in
     * ContentTypeIconMapping.iconByType.
     */
    private fun APIMediaImageLink.toMediaImage() =
        MediaImageLink(url.value, visualContentType?.let { ContentTypeIconMapping.iconByType[it] as ImageVisualStyle })

    /**
     * This when is exhaustive over the enum, so a new APIServiceType constant stops the build
     * until it is mapped here.
     */
    private fun APIServiceType.toServiceType() = when (this) {
        // Some names differ between the two enums: MINIMAL_PRICE means showing the cheapest size,
        // and post code places validation means validating post code and city.
        APIServiceType.MINIMAL_PRICE -> MarketServiceType.DISPLAY_CHEAPEST_SIZE
        APIServiceType.RESERVATION -> MarketServiceType.RESERVATION
        APIServiceType.IN_STORE_AVAILABILITY -> MarketServiceType.IN_STORE_AVAILABILITY_FINDER
        APIServiceType.GIFT_CARDS -> MarketServiceType.GIFT_CARDS
        APIServiceType.VALVOTRA_CLUB -> MarketServiceType.VALVOTRA_CLUB
        APIServiceType.VALVOTRA_CLUB_GOLD -> MarketServiceType.VALVOTRA_CLUB_GOLD
        APIServiceType.POST_CODE_PLACES_VALIDATION -> MarketServiceType.VALIDATION_OF_POSTCODE_AND_CITY
        APIServiceType.CLARITY_RECORDING -> MarketServiceType.CLARITY_RECORDING
        APIServiceType.UNKNOWN_TYPE -> MarketServiceType.UNKNOWN
    }

    /**
     * Wrapped API values are unwrapped through value, and null link lists become empty. Each link
     * type is matched to LinkType or ClubOfferType by enum name, falling back to UNKNOWN. An
     * adopted currency keeps its currency even when its rate text does not parse: "4.25" gives a
     * rate of 4.25, while "abc" gives a null rate. A missing dialogs config turns on both
     * thank-you pages, and a null fractionalPricesDisallowed counts as false.
     */
    private fun APIMarketDetails.toMarketDetails() = MarketDetails(
        name = name,
        baseUrl = baseUrl,
        logo = logo.toMediaImage(),
        countryCode = countryCode,
        country = country,
        marketLabel = marketLabel,
        flag = flag.toMediaImage(),
        currency = currency.value,
        currencyDecimalSeparator = currencyDecimalSeparator,
        currencyGroupingSeparator = currencyGroupingSeparator,
        adoptedCurrency = adoptedCurrency?.let { AdoptedCurrency(it.rate.toBigDecimalOrNull(), Currency2(it.currency.value)) },
        market = MarketCode(market.value),
        locale = locale.value,
        marketServices = services.map { MarketService(it.service.toServiceType(), it.status) },
        links = links.orEmpty().map { link ->
            MarketLink(LinkType.entries.firstOrNull { it.name == link.linkType.name } ?: LinkType.UNKNOWN, link.url.value)
        },
        mediaLinks = mediaLinks.orEmpty().map { link ->
            MarketMediaLink(ClubOfferType.entries.firstOrNull { it.name == link.linkType.name } ?: ClubOfferType.UNKNOWN, link.url.value)
        },
        hasOnlyOneMerchant = hasOnlyOneMerchant,
        phonePrefix = phonePrefix,
        clientCategories = mainCategories.mapNotNull { category ->
            when (category.type) {
                // Categories of unknown type map to null and mapNotNull drops them, so WOMEN,
                // UNKNOWN_TYPE and KIDS give two client categories, each with its category id
                // unwrapped.
                APIClientCategoryType.WOMEN -> CategoryType.WOMAN
                APIClientCategoryType.MEN -> CategoryType.MAN
                APIClientCategoryType.KIDS -> CategoryType.KID
                APIClientCategoryType.UNKNOWN_TYPE -> null
            }?.let { ClientCategory(CategoryId(category.categoryId.value), it) }
        },
        ixleraApiKey = IxleraApiKey(ixleraApiKey.value),
        cyraVanData = cyraVanData?.let { CyraVanData(it.cyraVanApiUrl, it.cyraVanApiKey) },
        klarnaClientId = klarnaClientId?.let { KlarnaClientId(it) },
        postalCodeMask = postalCodeMask,
        vatKeyboardLayout = vatKeyboardLayout.value,
        countryCodeKeyboardLayout = countryCodeKeyboardLayout.value,
        vatIdPrefix = vatIdPrefix,
        payuLanguageCode = payuLanguageCode,
        urlRules = UrlRules(UrlRegex(urlRules.allowUrlRegex.value), UrlRegex(urlRules.requiresAuthRegex.value)),
        mapConfig = MapConfig(
            Coordinates(mapConfig.centerCoordinates.latitude.toDouble(), mapConfig.centerCoordinates.longitude.toDouble()),
            mapConfig.latitudeDelta.toDouble(),
            mapConfig.longitudeDelta.toDouble(),
        ),
        dialogsConfig = dialogsConfig?.let { DialogsConfig(it.androidRateAppThankYouPage, it.androidEnableNotificationsThankYouPage) }
            ?: DialogsConfig(shouldEnableRateAppThankYouPage = true, shouldEnableEnableNotificationsThankYouPage = true),
        jalreNoGoldProductId = jalreNoGoldProductId?.let { ProductId(it.value) },
        jalreNoGoldPrice = jalreNoGoldPrice?.let { Price(it.value, Currency2(it.currency.value)) },
        fractionalPricesDisallowed = fractionalPricesDisallowed ?: false,
    )
}
