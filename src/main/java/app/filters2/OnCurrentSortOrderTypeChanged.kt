/*
 * Event that carries the sort order type the user has just chosen.
 */
package app.filters2

import app.search3.SortOrderType

data class OnCurrentSortOrderTypeChanged(val currentSortOrderType: SortOrderType) : FilterEvent()
