/*
 * Price filter view data: a range picker plus a discounted-only switch, which is hidden by
 * default.
 */
package app.search.filter

import app.rangepicker.RangePickerData

data class PriceSearchFilterViewEntity(
    val rangePickerData: RangePickerData,
    val showOnlyDiscountedSwitch: Boolean = false,
    val isOnlyDiscountSelected: Boolean
) : SearchFilterViewEntity()
