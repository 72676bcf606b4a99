/*
 * Event that carries a toggle filter view entity and whether it is applied.
 */
package app.filters2

import app.search.filter.ToggleSearchFilterViewEntity

data class OnToggleFilterChanged(val toggleSearchFilterViewEntity: ToggleSearchFilterViewEntity, val applied: Boolean) : FilterEvent()
