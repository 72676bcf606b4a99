/*
 * Decides whether to redirect to start: a logged-in user is never redirected, so the auth flow is
 * read first and the department setting is consulted only for logged-out users.
 */
package pl.jaltavik.data.repository

import cu.RedirectionRepository
import kotlinx.coroutines.flow.first
import pl.jaltavik.data.proto.AuthDataStore
import pl.jaltavik.data.proto.DepartmentSettingsDataStore

internal class RedirectionRepositoryImpl(
    private val departmentSettingsDataStore: DepartmentSettingsDataStore,
    private val authDataStore: AuthDataStore
) : RedirectionRepository {

    override suspend fun shouldRedirectToStart(): Boolean {
        if (authDataStore.isLoggedIn.first()) return false
        // Each flow is read once through first(), so the answer reflects current stored values and
        // does not follow later changes.
        return departmentSettingsDataStore.hasNoChosenShoppingDepartment.first()
    }
}
