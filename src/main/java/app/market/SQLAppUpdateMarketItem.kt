/*
 * Holds one market's settings as a single flat row of values: mostly text columns, nullable text
 * for optional entries, and two Long columns.
 */
package app.market

/**
 * As a data class, equality, hashing and copy use all thirty-four fields; String? fields may be
 * null, while every other field always needs a value.
 */
public data class SQLAppUpdateMarketItem(
    val name: String,
    val baseUrl: String,
    val logo: String,
    val country: String,
    val countryCode: String,
    val marketLabel: String,
    val flag: String,
    val currency: String,
    val currencyDecimalSeparator: String,
    val currencyGroupingSeparator: String?,
    val market: String,
    val locale: String,
    val services: String,
    val links: String?,
    val hasOnlyOneMerchant: Long,
    val clientCategories: String?,
    val phonePrefix: String,
    val ixleraApiKey: String,
    val klarnaClientId: String?,
    val postalCodeMask: String?,
    val vatKeyboardLayout: String,
    val countryCodeKeyboardLayout: String,
    val vatIdPrefix: String,
    val payuLanguageCode: String?,
    val urlRules: String,
    val mapConfig: String,
    val cyraVanUrl: String?,
    val cyraVanApiKey: String?,
    val dialogsConfig: String?,
    val clubGoldProductId: String?,
    val clubGoldPrice: String?,
    val fractionalPricesDisallowed: Long,
    val adoptedCurrency: String?,
    val mediaLinks: String?,
)
