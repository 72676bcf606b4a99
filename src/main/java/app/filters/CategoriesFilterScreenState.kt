package app.filters

import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.thesign.resources.Label
import app.collections.EmptyItems
import pl.jaltavik.eobuwieapp.R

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

/** The screen before the categories are laid out: the default title, no items, no selection. */
fun createCategoriesFilterState(): CategoriesFilterScreenState {
	return CategoriesFilterScreenState(
		title = Label.fromResource(R.string.filters_screen_categories),
		categories = EmptyItems,
		selectedItemsCount = null,
		showClearFiltersButton = false,
		appErrorViewEntity = null
	)
}
