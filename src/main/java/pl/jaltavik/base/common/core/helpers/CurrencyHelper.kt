package pl.jaltavik.base.common.core.helpers

import pl.jaltavik.base.common.core.model.WebStore
import java.text.NumberFormat
import java.util.Currency

/**
 * The currency of the web store whose locale this is (as "pl_PL"); a locale of no store gives the
 * default store's currency.
 */
fun String.getCurrencyByLocale(): String =
    (WebStore.values().firstOrNull { it.locale.toString() == this } ?: WebStore.DEFAULT).websiteStoreDetails.currency

/** The amount as the device's locale shows a price in [currency] (an ISO code, as "PLN"). */
fun formatPrice(amount: Float, currency: String): String =
    NumberFormat.getCurrencyInstance().apply { this.currency = Currency.getInstance(currency) }.format(amount)
