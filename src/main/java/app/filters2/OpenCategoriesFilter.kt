/*
 * Open-filter event that carries the category filter view entity to open.
 */
package app.filters2

import app.search.filter.CategorySearchFilterViewEntity

data class OpenCategoriesFilter(val categorySearchFilterViewEntity: CategorySearchFilterViewEntity) : OpenFilterEvent()
