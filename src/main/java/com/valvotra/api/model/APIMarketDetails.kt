package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Each `Json` name repeats its property name, so renaming a Kotlin property does not change its `Json`
 * name, and the two must be kept in step by hand. Nullable fields such as payuLanguageCode, links,
 * mediaLinks and dialogsConfig can be null and need handling wherever they are read.
 * fractionalPricesDisallowed is a Boolean? with three states: true, false and null, so each caller
 * has to decide what null means. As a data class, equals and copy cover every field, including the
 * lists.
 */
data class APIMarketDetails(
    @Json(name = "name")
    val name: String,
    @Json(name = "baseUrl")
    val baseUrl: String,
    @Json(name = "logo")
    val logo: APIMediaImageLink,
    @Json(name = "country")
    val country: String,
    @Json(name = "countryCode")
    val countryCode: String,
    @Json(name = "vatIdPrefix")
    val vatIdPrefix: String,
    @Json(name = "payuLanguageCode")
    val payuLanguageCode: String?,
    @Json(name = "marketLabel")
    val marketLabel: String,
    @Json(name = "flag")
    val flag: APIMediaImageLink,
    @Json(name = "currency")
    val currency: APICurrency,
    @Json(name = "adoptedCurrency")
    val adoptedCurrency: APIAdoptedCurrency?,
    @Json(name = "phonePrefix")
    val phonePrefix: String,
    @Json(name = "currencyDecimalSeparator")
    val currencyDecimalSeparator: String,
    @Json(name = "currencyGroupingSeparator")
    val currencyGroupingSeparator: String?,
    @Json(name = "market")
    val market: APIMarketCode,
    @Json(name = "locale")
    val locale: APILocale,
    @Json(name = "services")
    val services: List<APIService>,
    @Json(name = "links")
    val links: List<APIMarketLink>?,
    @Json(name = "mediaLinks")
    val mediaLinks: List<APIMarketMediaLink>?,
    @Json(name = "hasOnlyOneMerchant")
    val hasOnlyOneMerchant: Boolean,
    @Json(name = "ixleraApiKey")
    val ixleraApiKey: APIIxleraApiKey,
    @Json(name = "cyraVanData")
    val cyraVanData: APICyraVanApiData?,
    @Json(name = "basePriceDisplayType")
    val basePriceDisplayType: APIBasePriceDisplayType,
    @Json(name = "mainCategories")
    val mainCategories: List<APIClientCategory>,
    @Json(name = "klarnaClientId")
    val klarnaClientId: String?,
    @Json(name = "urlRules")
    val urlRules: APIUrlRules,
    @Json(name = "vatKeyboardLayout")
    val vatKeyboardLayout: APIKeyboardLayout,
    @Json(name = "countryCodeKeyboardLayout")
    val countryCodeKeyboardLayout: APIKeyboardLayout,
    @Json(name = "postalCodeMask")
    val postalCodeMask: String?,
    @Json(name = "mapConfig")
    val mapConfig: APIMapConfig,
    @Json(name = "dialogsConfig")
    val dialogsConfig: APIDialogsConfig?,
    @Json(name = "jalreNoGoldProductId")
    val jalreNoGoldProductId: APIProductId?,
    @Json(name = "jalreNoGoldPrice")
    val jalreNoGoldPrice: APIMoney?,
    @Json(name = "fractionalPricesDisallowed")
    val fractionalPricesDisallowed: Boolean?
)
