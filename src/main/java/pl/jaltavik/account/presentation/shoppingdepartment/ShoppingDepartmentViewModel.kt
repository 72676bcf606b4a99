/*
 * Exposes the shopping department from the saved-state key "shoppingDepartment" as a state flow,
 * converted once at construction by toShoppingDepartment.
 */
package pl.jaltavik.account.presentation.shoppingdepartment

import androidx.lifecycle.SavedStateHandle
import usecase.SetShoppingDepartmentUseCase
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import pl.jaltavik.base.common.core.model.toShoppingDepartment

class ShoppingDepartmentViewModel(
    savedStateHandle: SavedStateHandle,
    private val setShoppingDepartmentUseCase: SetShoppingDepartmentUseCase
) : ViewModel() {

    /**
     * If the key is missing, toShoppingDepartment is called on null.
     */
    val shoppingDepartmentFlow = MutableStateFlow(
        savedStateHandle.get<String>("shoppingDepartment").toShoppingDepartment()
    )
}
