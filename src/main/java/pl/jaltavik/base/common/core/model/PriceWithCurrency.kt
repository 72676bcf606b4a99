/*
 * Holds a price amount with its currency and preformatted text; the defaults give zero and empty
 * strings.
 */
package pl.jaltavik.base.common.core.model

data class PriceWithCurrency(
    val amount: Float = 0f,
    val currency: String = "",
    val formatted: String = "",
)
