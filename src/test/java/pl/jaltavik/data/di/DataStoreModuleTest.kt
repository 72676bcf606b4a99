package pl.jaltavik.data.di

import android.app.Application
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.jaltavik.base.common.core.model.ShoppingDepartment
import pl.jaltavik.data.proto.DepartmentSettingsDataStore

/** The settings DataStore the data module builds: an encrypted proto file on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataStoreModuleTest {

    @Test
    fun departmentIsStoredEncryptedAndReadBack() = runBlocking {
        val application = RuntimeEnvironment.getApplication()
        val koin = koinApplication { androidContext(application); modules(DataStoreModule.module) }.koin
        val store = koin.get<DepartmentSettingsDataStore>()
        store.setShoppingDepartment(ShoppingDepartment.MAN)
        assertEquals("man", store.getShoppingDepartment().first())
        val stored = File(application.filesDir, "datastore/settings_prefs.pb").readBytes()
        assertFalse(String(stored, Charsets.ISO_8859_1).contains("man"))
    }
}
