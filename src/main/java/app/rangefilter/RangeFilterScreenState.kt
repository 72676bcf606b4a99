/*
 * Immutable state for a range filter screen: title, picker data, clear-button flag and an optional
 * selected-items count.
 */
package app.rangefilter

import app.rangepicker.RangePickerData
import com.valvotra.thesign.resources.Label

data class RangeFilterScreenState(
    val title: Label,
    val rangePickerData: RangePickerData,
    val showClearFiltersButton: Boolean,
    val selectedItemsCount: Int?,
)
