/*
 * Checks PrivacySettingsStore, a DataStore serializer that encrypts with the Aead from
 * DataStoreModule.provideAead. One test writes through a real DataStore and reads the file back
 * with the serializer directly. The other writes plain text and expects readFrom to throw
 * CorruptionException and delete the file. Both use the path the store deletes on a failed read.
 */
package pl.jaltavik.data.proto

import android.app.Application
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStoreFactory
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.jaltavik.data.PrivacySettings
import pl.jaltavik.data.di.DataStoreModule

/** The privacy settings file: agreements stored encrypted through a DataStore and read back; an unreadable file is removed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacySettingsStoreTest {

    private val application = RuntimeEnvironment.getApplication()
    /**
     * The file readFrom removes on failure, so the DataStore in the first test writes to this path
     * too.
     */
    private val file = File(application.filesDir, "datastore/privacy_settings_prefs.pb")
    private val store = PrivacySettingsStore(application, DataStoreModule.provideAead(application))

    @Test
    fun agreementsAreStoredEncryptedAndReadBack() = runBlocking {
        // The DataStore runs in its own scope, which is cancelled once the writes are checked.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        // The store itself is the serializer.
        val dataStore = DataStoreFactory.create(serializer = store, scope = scope, produceFile = { file })
        for ((ads, version) in listOf(true to "privacy-v1", false to "privacy-v2")) {
            // The ads flag and version change each round, and essential cookies stay true.
            dataStore.updateData { it.withPrivacySettingsAgreements(ads, true, version) }
            // Reading the file with readFrom, outside the DataStore, shows what is on disk after
            // the write.
            val read = file.inputStream().use { store.readFrom(it) }
            assertEquals(ads, read.adsCookies)
            assertTrue(read.essentialCookies)
            assertEquals(version, read.version)
            // ISO_8859_1 keeps one char per byte, so a plain version string in the file would be
            // found.
            assertFalse(String(file.readBytes(), Charsets.ISO_8859_1).contains(version))
        }
        scope.cancel()
        // An empty file is a first start: the defaults, no decryption.
        assertEquals(PrivacySettings.getDefaultInstance(), store.readFrom(ByteArray(0).inputStream()))
    }

    @Test
    fun aFileThatDoesNotDecryptIsRemoved() = runBlocking {
        // Creates the datastore directory, because no DataStore has run in this test.
        file.parentFile!!.mkdirs()
        file.writeText("not encrypted")
        try {
            file.inputStream().use { store.readFrom(it) }
            // Reached only if readFrom returns normally.
            fail("read an undecryptable file")
        } catch (e: CorruptionException) {
            assertEquals("Cannot read proto privacy settings.", e.message)
        }
        // The failed read has deleted the file.
        assertFalse(file.exists())
    }
}
