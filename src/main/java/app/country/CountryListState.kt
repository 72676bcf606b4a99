/*
 * Holds country cells; selectedCountry is the first cell flagged isSelected, or null if none is.
 */
package app.country

import market.CellCountryData

data class CountryListState(
    val items: List<CellCountryData> = emptyList(),
) {
    val selectedCountry: CellCountryData? = items
        .firstOrNull { it.isSelected }
}
