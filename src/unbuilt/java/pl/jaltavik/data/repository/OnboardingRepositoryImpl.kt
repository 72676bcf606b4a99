/*
 * Stores the chosen shopping department and then records its code as the "main_category" tracking
 * user property.
 */
package pl.jaltavik.data.repository

import onboarding.OnboardingRepository
import pl.jaltavik.base.common.core.model.ShoppingDepartment
import pl.jaltavik.data.proto.DepartmentSettingsDataStore
import tracking.UserProperties

class OnboardingRepositoryImpl(
    private val departmentSettingsDataStore: DepartmentSettingsDataStore
) : OnboardingRepository {

    override suspend fun setShoppingDepartment(department: ShoppingDepartment) {
        departmentSettingsDataStore.setShoppingDepartment(department)
        // This runs only after the store write returns, so a failed write leaves the property
        // unchanged.
        department.code.run {
            UserProperties.setProperty("main_category", this)
        }
    }
}
