package department

import kotlinx.coroutines.flow.Flow
import pl.jaltavik.base.common.core.model.ShoppingDepartment

/** Holds the shopping department the user chose, by its code; null until one is chosen. */
interface ShoppingDepartmentRepository {
    fun getShoppingDepartment(): Flow<String?>

    suspend fun setShoppingDepartment(shoppingDepartment: ShoppingDepartment)
}
