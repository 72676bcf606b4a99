/*
 * Formats an amount in a currency using DecimalFormat instances held in the companion and shared
 * by every Price. init replaces them for a market, so prices formatted before and after init can
 * differ.
 */
package app.money

import java.io.Serializable
import java.math.BigDecimal
import java.text.DecimalFormat

import club.lanvotro.DecimalFormatFactory

data class Price(val value: BigDecimal, val currency: Currency2) : Serializable {

    companion object {
        /**
         * When true, whole amounts lose their fraction part in formatFraction and formatWith.
         */
        var STRIP_ZEROS = false
        private val formatFactory = DecimalFormatFactory()
        var defaultFormat = formatFactory.createDecimalFormat()
        var wholeFormat = formatFactory.createDecimalFormat(
            decimalSeparator = ",",
            thousandsSeparator = "\u00A0",
        ).also {
            it.applyPattern("###,###")
        }
        var fractionFormat = formatFactory.createDecimalFormat(
            decimalSeparator = ",",
            thousandsSeparator = "\u00A0",
        ).also {
            it.applyPattern("#0.00")
        }

        /**
         * Sets the market's separators on the shared formats, and prints whole amounts without a
         * fraction part where the market has no fractional prices.
         */
        fun init(decimalSeparator: String, currencyGroupingSeparator: String?, fractionalPricesDisallowed: Boolean) {
            defaultFormat = formatFactory.createDecimalFormat(decimalSeparator, currencyGroupingSeparator)
            wholeFormat = formatFactory.createDecimalFormat(decimalSeparator, currencyGroupingSeparator).also {
                it.applyPattern("###,###")
                // With a null or empty grouping separator, whole amounts print without digit
                // groups.
                it.isGroupingUsed = !currencyGroupingSeparator.isNullOrEmpty()
            }
            fractionFormat = formatFactory.createDecimalFormat(decimalSeparator, currencyGroupingSeparator).also {
                it.applyPattern("#0.00")
            }
            STRIP_ZEROS = fractionalPricesDisallowed
        }
    }

    /**
     * Formats only the absolute fractional part with "#0.00" and drops the leading zero, so 12.5
     * and -12.5 both give the decimal separator followed by "50". A whole amount gives "" when
     * STRIP_ZEROS is set.
     */
    fun formatFraction(): String {
        val remainder = value.remainder(1.toBigDecimal())
        val absRemainder = remainder.abs()
        if (STRIP_ZEROS && absRemainder.compareTo(0.toBigDecimal()) == 0) return ""
        return fractionFormat.format(absRemainder).drop(1)
    }

    fun formatWith(decimalFormat: DecimalFormat = defaultFormat, withCurrency: Boolean = true): String {
        var parsed = decimalFormat.format(value)

        if (STRIP_ZEROS && value.remainder(1.toBigDecimal())
                .abs().compareTo(0.toBigDecimal()) == 0
        ) {
            // drops the decimal separator and the two fraction digits
            parsed = parsed.dropLast(3)
        }
        // The currency prints through Currency2.toString, after a non-breaking space so it stays
        // on the amount's line.
        return if (withCurrency) {
            "$parsed\u00A0$currency"
        } else {
            parsed
        }
    }

    /** The sum in this price's currency (the gift card screen adds covered amounts back). */
    operator fun plus(other: Price): Price = Price(value + other.value, currency)

    /**
     * Shows the currency code, not its symbol.
     */
    override fun toString(): String = "Money(value=$value, currency=${currency.value})"
}
