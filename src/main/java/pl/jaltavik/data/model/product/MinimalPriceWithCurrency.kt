/*
 * Converts an optional price into a PriceWithCurrency and treats a missing or non-positive amount
 * as no price.
 */
package pl.jaltavik.data.model.product

import pl.jaltavik.lib.domain.model.money.PriceWithCurrency

data class MinimalPriceWithCurrency(
    val amount: Float? = null,
    val currency: String? = null,
    val formatted: String? = null,
) {
    /**
     * For example, amounts of 0f or -1f give null, while 12.5f with a null currency gives an empty
     * currency string.
     */
    fun toPriceWithCurrency(): PriceWithCurrency? =
        if (amount == null || amount <= 0f) {
            null
        } else {
            PriceWithCurrency(
                amount = amount,
                currency = currency.orEmpty(),
                formatted = formatted.orEmpty(),
            )
        }
}
