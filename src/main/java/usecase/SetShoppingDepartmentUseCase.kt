/*
 * Passes the chosen department to the repository's setter, adding no checks of its own.
 */
package usecase

import department.ShoppingDepartmentRepository
import pl.jaltavik.base.common.core.model.ShoppingDepartment

/** Saves the shopping department the user chose. */
class SetShoppingDepartmentUseCase(private val repository: ShoppingDepartmentRepository) {
    /**
     * The result is whatever the setter returns.
     */
    suspend operator fun invoke(shoppingDepartment: ShoppingDepartment) = repository.setShoppingDepartment(shoppingDepartment)
}
