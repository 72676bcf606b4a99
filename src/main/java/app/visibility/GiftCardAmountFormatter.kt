package app.visibility

import app.money.Price
import java.text.DecimalFormat

/**
 * Empty or up to 10 integer digits with no leading zero, optionally followed by "." or "," and up
 * to 2 decimals; "01" is rejected.
 */
val amountRegex: Regex = Regex("^((0|[1-9]\\d{0,9})([.,]\\d{0,2})?)?$")
val integerRegex: Regex = Regex("^(0|[1-9]\\d{0,9})?$")
val zeroPrefixRegex: Regex = Regex("^0[1-9]$")
val separatorRegex: Regex = Regex("[.,]")
val decimalFormat: DecimalFormat = run {
    // Cloned so that changing parsing and grouping does not alter the shared Price.defaultFormat.
    // BigDecimal parsing avoids binary rounding of amounts.
    val format = Price.defaultFormat.clone() as DecimalFormat
    format.isParseBigDecimal = true
    format.setGroupingUsed(false)
    format
}

fun Price.formatAmount(isDecimalValueAllowed: Boolean): String {
    if (isDecimalValueAllowed) {
        return formatWith(decimalFormat, false)
    }
    // Whole-number mode: BigDecimal.toBigInteger drops the fraction without rounding, e.g. 12.99
    // becomes "12".
    return value.toBigInteger().toString()
}
