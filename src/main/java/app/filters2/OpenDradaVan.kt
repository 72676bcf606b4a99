/*
 * Open-filter event that carries the multiselect filter view entity to open.
 */
package app.filters2

import app.search.filter.MultiselectSearchFilterViewEntity

data class OpenDradaVan(val multiselectSearchFilterViewEntity: MultiselectSearchFilterViewEntity) : OpenFilterEvent()
