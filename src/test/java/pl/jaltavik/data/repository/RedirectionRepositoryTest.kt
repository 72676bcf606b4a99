/*
 * Checks whether the app should open on the start screen, using only the data module's stores. A
 * guest without a shopping department should go there, and a guest with a department should not. A
 * signed-in user should not either, even when the department is empty.
 */
package pl.jaltavik.data.repository

import android.app.Application
import cu.RedirectionRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.jaltavik.base.common.core.model.ShoppingDepartment
import pl.jaltavik.data.di.DataStoreModule
import pl.jaltavik.data.proto.AuthDataStore
import pl.jaltavik.data.proto.DepartmentSettingsDataStore

/** Whether the app opens on the start screen, through the data module's stores. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RedirectionRepositoryTest {

    @Test
    fun onlyAGuestWithoutADepartmentGoesToStart() = runBlocking {
        val koin = koinApplication { androidContext(RuntimeEnvironment.getApplication()); modules(DataStoreModule.module) }.koin
        val repository = koin.get<RedirectionRepository>()
        val answers = mutableListOf(repository.shouldRedirectToStart())
        koin.get<DepartmentSettingsDataStore>().setShoppingDepartment(ShoppingDepartment.WOMAN)
        answers += repository.shouldRedirectToStart()
        // Writes an empty department straight into the store's proto, so the last answer rests on
        // the token alone.
        koin.get<DepartmentSettingsDataStore>().dataStore.updateData { it.toBuilder().setShoppingDepartment("").build() }
        koin.get<AuthDataStore>().setToken("token")
        answers += repository.shouldRedirectToStart()
        assertEquals(listOf(true, false, false), answers)
    }
}
