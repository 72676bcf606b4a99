/*
 * QuickScrollEvent variant that carries the SearchBrand of the clicked cell.
 */
package app.actions2

import brands.SearchBrand

data class OnCellClicked(
    val brand: SearchBrand
) : QuickScrollEvent()
