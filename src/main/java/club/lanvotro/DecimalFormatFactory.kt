package club.lanvotro

import java.text.DecimalFormat

/** Builds the decimal formats that Price uses (moved out of ClubUtils, which Price only used for this). */
class DecimalFormatFactory {
    /**
     * Always two decimal places, with groups of three. Only the first character of each separator
     * is used. An empty decimal separator falls back to a comma, and a null or empty thousands
     * separator turns grouping off. With the defaults, 1234567.891 formats as "1 234 567,89".
     */
    fun createDecimalFormat(
        decimalSeparator: String = ",", // Domyślnie przecinek
        thousandsSeparator: String? = "\u00A0" // Domyślnie non-breaking space
    ): DecimalFormat {
        val decimalFormat = DecimalFormat("#,##0.00") // Domyślny wzorzec

        val symbols = decimalFormat.decimalFormatSymbols

        // Ustaw, czy separator dziesiętny to przecinek, czy kropka
        symbols.decimalSeparator = decimalSeparator.getOrNull(0) ?: ','

        // Ustaw, czy separator tysięcy to kropka, przecinek, czy spacja
        val groupingSet = thousandsSeparator?.getOrNull(0)
        decimalFormat.isGroupingUsed = groupingSet != null
        groupingSet?.let {
        symbols.groupingSeparator = it
        }

        // Zastosuj nowe symbole do formatu liczby
        decimalFormat.decimalFormatSymbols = symbols

        return decimalFormat
    }
}
