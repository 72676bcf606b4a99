package usecase

import department.ShoppingDepartmentRepository
import kotlinx.coroutines.flow.first
import pl.jaltavik.base.common.core.model.ShoppingDepartment
import pl.jaltavik.base.common.core.model.toShoppingDepartment

/** The chosen shopping department; with none chosen, the default one. */
class GetSelectedShoppingDepartmentUseCase(private val repository: ShoppingDepartmentRepository) {
    suspend operator fun invoke(): ShoppingDepartment = repository.getShoppingDepartment().first().toShoppingDepartment()
}
