/*
 * Intent carrying a chosen country cell and a callback to run after saving.
 */
package market2

import market.CellCountryData
import mvi.AdditionalPriceDataViewEntity

data class SaveItem(
    val item: CellCountryData,
    val onSuccess: () -> Unit,
): AdditionalPriceDataViewEntity()
