/*
 * Carries a possibly incomplete price read as data and turns it into a domain price.
 */
package pl.jaltavik.data.model.product

import pl.jaltavik.lib.domain.model.money.PriceWithCurrency

data class OmnibusPriceWithCurrency(
    val amount: Float?,
    val currency: String?,
    val formatted: String?
) {
    /**
     * Returns null unless amount, currency and formatted text are all present, so one missing
     * field discards the others.
     */
    fun toPriceWithCurrency(): PriceWithCurrency? =
        if (amount != null && formatted != null && currency != null) {
            PriceWithCurrency(
                amount = amount,
                currency = currency,
                formatted = formatted
            )
        } else {
            null
        }
}
