/*
 * Event that carries a changed range applied filter.
 */
package app.filters2

import app.filter.RangeAppliedFilter

data class OnRangeFilterChanged(val rangeAppliedFilter: RangeAppliedFilter) : FilterEvent()
