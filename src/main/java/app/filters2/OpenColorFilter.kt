/*
 * Open-filter event that carries the color filter view entity to open.
 */
package app.filters2

import app.search.filter.ColorSearchFilterViewEntity

data class OpenColorFilter(val viewEntity: ColorSearchFilterViewEntity) : OpenFilterEvent()
