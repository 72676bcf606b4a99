package pl.jaltavik.categories.presentation.subcategories

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import domain.ManufacturerFilter
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Base of the subcategory screens' view models (made with the screen's arguments): the items the
 * screen lists, which the subclass loads.
 */
abstract class SubCategoriesViewModel(@Suppress("UNUSED_PARAMETER") savedStateHandle: SavedStateHandle) : ViewModel() {

    val items = MutableStateFlow(emptyList<ManufacturerFilter>())
}
