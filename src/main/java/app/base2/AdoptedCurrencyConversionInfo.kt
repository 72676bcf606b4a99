/*
 * Holds the two display strings of a currency conversion together with the adopted currency code,
 * and compares and hashes by all three fields so instances built from equal inputs match.
 */
package app.base2

class AdoptedCurrencyConversionInfo(val leftValue: String, val rightValue: String, val currency: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdoptedCurrencyConversionInfo) return false

        if (this.leftValue != other.leftValue) return false
        if (this.rightValue != other.rightValue) return false
        if (this.currency != other.currency) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three fields with multiplier 31, in the same fields equals checks.
        var result = leftValue.hashCode()
        result = 31 * result + rightValue.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdoptedCurrencyConversionInfo(leftValue=$leftValue, rightValue=$rightValue, currency=$currency)"
    }
}
