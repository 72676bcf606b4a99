package app.measure

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A range filter's value as its field shows it: rounded to the filter's decimal places, followed
 * by its unit label when it has one (e.g. "120 zł", "38.5").
 */
fun BigDecimal.formatRangeValue(valueTypeLabel: String, decimalPlaces: Int): String {
    val number = setScale(decimalPlaces, RoundingMode.HALF_UP).toPlainString()
    return if (valueTypeLabel.isBlank()) number else "$number $valueTypeLabel"
}
