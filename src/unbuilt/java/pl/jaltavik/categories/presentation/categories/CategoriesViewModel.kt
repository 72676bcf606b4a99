package pl.jaltavik.categories.presentation.categories

import com.ixlera.sdk.UQ0
import com.ixlera.sdk.XT0
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class CategoriesViewModel(
    private val getCategoriesUseCase: UQ0,
    private val getManufacturersUseCase: XT0
) : ViewModel() {

    private val categoriesState = MutableStateFlow(emptyList<Category>())

    init {
        // Categories load once, when the view model is created; the launched job runs on the scope
        // of viewModelScope.
        viewModelScope.launch { loadCategories() }
    }
}
