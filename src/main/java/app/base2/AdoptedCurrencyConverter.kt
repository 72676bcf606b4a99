/*
 * Turns market details into display strings for a conversion between the market currency and its
 * adopted currency, returning null when the adopted code or rate is missing. The rate picks which
 * side is shown first and which carries the number.
 */
package app.base2

import app.progress.MarketDetails
import java.math.BigDecimal
import java.math.RoundingMode

object AdoptedCurrencyConverter {

    /**
     * Its scale of five fixes the scale of the divide below, because divide with only a rounding
     * mode keeps the dividend's scale, so 1 / 0.3 gives 3.33333.
     */
    val UNIT_RATIO = BigDecimal("1.00000")

    fun toConversionInfo(marketDetails: MarketDetails): AdoptedCurrencyConversionInfo? {
        val adoptedCurrency = marketDetails.adoptedCurrency?.currency?.value
        val ratio = marketDetails.adoptedCurrency?.rate

        if (adoptedCurrency == null || ratio == null) {
            return null
        }

        val currency = marketDetails.currency
        val decimalSeparator = marketDetails.currencyDecimalSeparator

        // Example: rate 0.5 gives left = adopted code and right "2.00000 " plus currency, while
        // rate 2.5 gives left = currency and right "2.5 " plus adopted code.
        val leftValue = if (ratio <= BigDecimal.ONE) {
            adoptedCurrency
        } else {
            currency
        }

        val rightValue = if (ratio <= BigDecimal.ONE) {
            UNIT_RATIO.divide(ratio, RoundingMode.HALF_EVEN)
                .toString().replace(".", decimalSeparator) + " ${currency}"
        } else {
            // Only the first dot-to-separator swap matters, as a BigDecimal string holds one
            // point.
            ratio.toString().replace(".", decimalSeparator) + " ${adoptedCurrency}"
        }

        return AdoptedCurrencyConversionInfo(
            leftValue = leftValue,
            rightValue = rightValue,
            currency = adoptedCurrency
        )
    }
}
