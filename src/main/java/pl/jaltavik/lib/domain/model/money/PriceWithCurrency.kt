/*
 * Holds a price amount with its currency and display text.
 */
package pl.jaltavik.lib.domain.model.money

data class PriceWithCurrency(
    val amount: Float = 0f,
    val currency: String = "",
    val formatted: String = ""
){
    fun isFree(): Boolean {
        return amount == 0f
    }
}
