/*
 * Event carrying one colour filter item whose selection the view model toggles.
 */
package app.colorfilter

import app.filter.ColorFilterItem

data class OnItemClick(val item: ColorFilterItem) : ColorFilterEvent()
