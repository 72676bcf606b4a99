package pl.jaltavik.account.presentation.shoppingdepartment

import com.ixlera.sdk.Js2
import com.ixlera.sdk.KA2
import com.ixlera.sdk.fw
import kotlinx.coroutines.flow.MutableStateFlow
import pl.jaltavik.base.common.core.model.toShoppingDepartment

class ShoppingDepartmentViewModel(
    savedStateHandle: Js2,
    private val setShoppingDepartmentUseCase: KA2
) : fw() {

    /**
     * Read once at construction; later changes under the "shoppingDepartment" key do not reach
     * this flow.
     */
    val shoppingDepartmentFlow = MutableStateFlow(
        savedStateHandle.b<String>("shoppingDepartment").toShoppingDepartment()
    )
}
