package pl.jaltavik.categories.presentation.subcategories.defaults

import com.ixlera.sdk.EN2
import com.ixlera.sdk.Js2
import com.ixlera.sdk.ey1
import com.ixlera.sdk.oW0
import kotlinx.coroutines.launch

internal class SubDefaultCategoriesViewModel(
    savedStateHandle: Js2,
    private val getSubCategoriesUseCase: oW0,
) :
    EN2(savedStateHandle) {

    init {
        // Subcategories load once per view model instance; the arguments come from
        // savedStateHandle through EN2.
        ey1.w0(this).launch { loadSubCategories() }
    }
}
