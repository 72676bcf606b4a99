package pl.jaltavik.categories.presentation.subcategories.defaults

import com.ixlera.sdk.EN2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixlera.sdk.oW0
import kotlinx.coroutines.launch

internal class SubDefaultCategoriesViewModel(
    savedStateHandle: SavedStateHandle,
    private val getSubCategoriesUseCase: oW0,
) :
    EN2(savedStateHandle) {

    init {
        // Subcategories load once per view model instance; the arguments come from
        // savedStateHandle through EN2.
        viewModelScope.launch { loadSubCategories() }
    }
}
