package pl.jaltavik.categories.presentation.categories

import com.ixlera.sdk.UQ0
import com.ixlera.sdk.XT0
import com.ixlera.sdk.ey1
import com.ixlera.sdk.fw
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class CategoriesViewModel(
    private val getCategoriesUseCase: UQ0,
    private val getManufacturersUseCase: XT0
) : fw() {

    private val categoriesState = MutableStateFlow(emptyList<Category>())

    init {
        // Categories load once, when the view model is created; the launched job runs on the scope
        // that ey1.w0 returns for this view model.
        ey1.w0(this).launch { loadCategories() }
    }
}
