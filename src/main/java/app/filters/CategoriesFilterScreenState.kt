package app.filters

import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.thesign.resources.Label

/**
 * selectedItemsCount is nullable so "no count" stays distinct from zero.
 */
data class CategoriesFilterScreenState(
  val title: Label,
  val categories: List<CategoriesFilterViewItem>,
  val selectedItemsCount: Int?,
  val showClearFiltersButton: Boolean,
  val appErrorViewEntity: AppErrorViewEntity?,
)
