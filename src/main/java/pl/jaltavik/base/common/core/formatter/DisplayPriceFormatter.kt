package pl.jaltavik.base.common.core.formatter

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Writes the amounts in a label's text as [locale] shows prices: digits grouped by [groupingSize],
 * the locale's separators, two decimals where the amount has them.
 */
class DisplayPriceFormatter(locale: String, groupingSize: Int) {

    private val symbols = DecimalFormatSymbols(Locale.forLanguageTag(locale.replace('_', '-')))
    private val whole = DecimalFormat("#,##0", symbols).apply { this.groupingSize = groupingSize }
    private val decimal = DecimalFormat("#,##0.00", symbols).apply { this.groupingSize = groupingSize }

    fun format(text: String): String = AMOUNT.replace(text) { match ->
        val amount = match.value.replace(',', '.').toDouble()
        if (match.groupValues[1].isEmpty()) whole.format(amount) else decimal.format(amount)
    }

    private companion object {
        val AMOUNT = Regex("\\d+([.,]\\d{1,2})?")
    }
}
