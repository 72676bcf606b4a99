/*
 * Event raised when the cell for one filter item is clicked.
 */
package app.productlisting.multiselect

import app.filter.FilterItemId

data class OnCellClicked(val filterItemId: FilterItemId): FilterEvent
