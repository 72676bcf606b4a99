/*
 * Wraps a currency code and prints it as its symbol where the table has one.
 */
package app.money

import java.io.Serializable

data class Currency2(val value: String) : Serializable {

    companion object {
        private val CURRENCY_SYMBOLS = mapOf(
            "BGN" to "лв.",
            "CHF" to "fr.",
            "CZK" to "Kč",
            "DKK" to "kr.",
            "EUR" to "€",
            "GBP" to "£",
            "GGP" to "£",
            "GIP" to "£",
            "HUF" to "Ft",
            "IMP" to "£",
            "ISK" to "kr",
            "JEP" to "£",
            "NOK" to "kr",
            "PLN" to "zł",
            "RON" to "Lei",
            "SEK" to "kr",
            "UAH" to "грн",
            "USD" to "$",
        )
    }

    override fun toString(): String {
        // Codes missing from the table print as given, so "USD" prints "$" while "CAD" prints
        // "CAD".
        return CURRENCY_SYMBOLS[value] ?: value
    }
}
