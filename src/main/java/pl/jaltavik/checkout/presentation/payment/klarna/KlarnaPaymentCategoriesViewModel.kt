/*
 * Exposes the Klarna payment categories and a selected category as state flows. The list starts
 * empty and is loaded once, when the view model is created.
 */
package pl.jaltavik.checkout.presentation.payment.klarna

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pl.jaltavik.data.KlarnaCategory
import usecase.GetKlarnaCategoryListUseCase
import viewmodel.BaseViewModel

internal class KlarnaPaymentCategoriesViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getKlarnaCategoryListUseCase: GetKlarnaCategoryListUseCase
) : BaseViewModel() {

    val categoriesState = MutableStateFlow<List<KlarnaCategory>>(emptyList())
    val selectedCategoryState = MutableStateFlow<KlarnaCategory?>(null)

    init {
        viewModelScope.launch {
            // Collectors see the empty list until this call returns. Nothing here loads the list
            // again.
            categoriesState.value = getKlarnaCategoryListUseCase()
        }
    }

}
