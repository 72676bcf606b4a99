package pl.jaltavik.categories.presentation.subcategories

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import domain.ManufacturerFilter
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Base of the subcategory screens' view models (made with the screen's arguments): the items the
 * screen lists, which the subclass loads.
 */
abstract class SubCategoriesViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /** The category the screen opens (its code); none for the top-level categories. */
    protected val categoryCode: String? = savedStateHandle.toRoute<SubCategoriesNavArgs>().code

    val items = MutableStateFlow(emptyList<ManufacturerFilter>())
}
