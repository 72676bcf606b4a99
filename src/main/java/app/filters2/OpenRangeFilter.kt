/*
 * Open-filter event that carries the range filter view entity to open.
 */
package app.filters2

import app.search.filter.RangeSearchFilterViewEntity

data class OpenRangeFilter(val rangeSearchFilterViewEntity: RangeSearchFilterViewEntity) : OpenFilterEvent()
