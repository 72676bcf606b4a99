/*
 * Checks DataStoreModule alone in a local Koin application. Department settings are written to a
 * file encrypted and read back. On a first start, the delivery locale comes from the device locale
 * that Robolectric's qualifiers set.
 */
package pl.jaltavik.data.di

import android.app.Application
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import delivery.DeliveryLocaleRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.jaltavik.base.common.core.model.ShoppingDepartment
import pl.jaltavik.data.proto.DepartmentSettingsDataStore
import pl.jaltavik.data.proto.StoreSettingsDataStore

/** The settings DataStore the data module builds: an encrypted proto file on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataStoreModuleTest {

    @Test
    fun departmentIsStoredEncryptedAndReadBack() = runBlocking {
        val application = RuntimeEnvironment.getApplication()
        // Only the Android context and DataStoreModule are loaded, which is enough for these
        // stores.
        val koin = koinApplication { androidContext(application); modules(DataStoreModule.module) }.koin
        val store = koin.get<DepartmentSettingsDataStore>()
        store.setShoppingDepartment(ShoppingDepartment.MAN)
        // MAN is read back as the string man.
        assertEquals("man", store.getShoppingDepartment().first())
        // The file the module writes under filesDir; its raw bytes are checked for the plain
        // value.
        val stored = File(application.filesDir, "datastore/settings_prefs.pb").readBytes()
        // ISO_8859_1 maps each byte to one char, so a plain man anywhere in the file would be
        // found.
        assertFalse(String(stored, Charsets.ISO_8859_1).contains("man"))
    }

    /** A first start (no delivery country stored, no SIM): the device's country, in its language, is stored. */
    @Test
    @Config(qualifiers = "fr-rCH")
    fun aFirstStartTakesTheDeviceCountryInItsLanguage() = assertFirstDeliveryLocale("fr_CH")

    /**
     * The country of the ja-rJP qualifier is not delivered to, so the default pl_PL is taken.
     */
    @Test
    @Config(qualifiers = "ja-rJP")
    fun aDeviceInACountryNotDeliveredToStartsWithTheDefaultCountry() = assertFirstDeliveryLocale("pl_PL")

    /**
     * The repository's answer and the stored value must both match, so the first read also writes
     * the locale.
     */
    private fun assertFirstDeliveryLocale(expected: String) = runBlocking {
        val koin = koinApplication { androidContext(RuntimeEnvironment.getApplication()); modules(DataStoreModule.module) }.koin
        assertEquals(expected, koin.get<DeliveryLocaleRepository>().getDeliveryLocale())
        assertEquals(expected, koin.get<StoreSettingsDataStore>().deliveryLocale.first())
    }
}
