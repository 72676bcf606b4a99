/*
 * One market row in a list, with selected and last-row flags.
 */
package market

import app.progress.MarketDetails

data class CellCountryData(
    val marketDetails: MarketDetails,
    val isSelected: Boolean,
    val isLastElement: Boolean,
)
