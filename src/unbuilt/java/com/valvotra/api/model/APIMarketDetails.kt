package com.valvotra.api.model

import ud0.k_2

/**
 * Each k_2 name repeats its property name, so renaming a Kotlin property does not change its k_2
 * name, and the two must be kept in step by hand. Nullable fields such as payuLanguageCode, links,
 * mediaLinks and dialogsConfig can be null and need handling wherever they are read.
 * fractionalPricesDisallowed is a Boolean? with three states: true, false and null, so each caller
 * has to decide what null means. As a data class, equals and copy cover every field, including the
 * lists.
 */
data class APIMarketDetails(
    @k_2(name = "name")
    val name: String,
    @k_2(name = "baseUrl")
    val baseUrl: String,
    @k_2(name = "logo")
    val logo: APIMediaImageLink,
    @k_2(name = "country")
    val country: String,
    @k_2(name = "countryCode")
    val countryCode: String,
    @k_2(name = "vatIdPrefix")
    val vatIdPrefix: String,
    @k_2(name = "payuLanguageCode")
    val payuLanguageCode: String?,
    @k_2(name = "marketLabel")
    val marketLabel: String,
    @k_2(name = "flag")
    val flag: APIMediaImageLink,
    @k_2(name = "currency")
    val currency: APICurrency,
    @k_2(name = "adoptedCurrency")
    val adoptedCurrency: APIAdoptedCurrency?,
    @k_2(name = "phonePrefix")
    val phonePrefix: String,
    @k_2(name = "currencyDecimalSeparator")
    val currencyDecimalSeparator: String,
    @k_2(name = "currencyGroupingSeparator")
    val currencyGroupingSeparator: String?,
    @k_2(name = "market")
    val market: APIMarketCode,
    @k_2(name = "locale")
    val locale: APILocale,
    @k_2(name = "services")
    val services: List<APIService>,
    @k_2(name = "links")
    val links: List<APIMarketLink>?,
    @k_2(name = "mediaLinks")
    val mediaLinks: List<APIMarketMediaLink>?,
    @k_2(name = "hasOnlyOneMerchant")
    val hasOnlyOneMerchant: Boolean,
    @k_2(name = "ixleraApiKey")
    val ixleraApiKey: APIIxleraApiKey,
    @k_2(name = "cyraVanData")
    val cyraVanData: APICyraVanApiData?,
    @k_2(name = "basePriceDisplayType")
    val basePriceDisplayType: APIBasePriceDisplayType,
    @k_2(name = "mainCategories")
    val mainCategories: List<APIClientCategory>,
    @k_2(name = "klarnaClientId")
    val klarnaClientId: String?,
    @k_2(name = "urlRules")
    val urlRules: APIUrlRules,
    @k_2(name = "vatKeyboardLayout")
    val vatKeyboardLayout: APIKeyboardLayout,
    @k_2(name = "countryCodeKeyboardLayout")
    val countryCodeKeyboardLayout: APIKeyboardLayout,
    @k_2(name = "postalCodeMask")
    val postalCodeMask: String?,
    @k_2(name = "mapConfig")
    val mapConfig: APIMapConfig,
    @k_2(name = "dialogsConfig")
    val dialogsConfig: APIDialogsConfig?,
    @k_2(name = "jalreNoGoldProductId")
    val jalreNoGoldProductId: APIProductId?,
    @k_2(name = "jalreNoGoldPrice")
    val jalreNoGoldPrice: APIMoney?,
    @k_2(name = "fractionalPricesDisallowed")
    val fractionalPricesDisallowed: Boolean?
)
