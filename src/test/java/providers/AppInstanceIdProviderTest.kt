package providers

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.data.repository.InstanceIdPreference
import app.data.repository.PreferencesRepository
import app.database.AppConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppInstanceIdProviderTest {

    @Test
    fun theInstanceIdIsMadeOnceAndKeptForTheInstallation() = runBlocking {
        val database = AppConfig(SQLiteDatabase.create(null))
        val id = AppInstanceIdProvider(InstanceIdPreference(PreferencesRepository(database)))()

        // A new process reads the stored id back instead of making another.
        val again = AppInstanceIdProvider(InstanceIdPreference(PreferencesRepository(database)))()
        assertEquals(id, again)
        val otherInstallation = AppInstanceIdProvider(InstanceIdPreference(PreferencesRepository(AppConfig(SQLiteDatabase.create(null)))))()
        assertNotEquals(id, otherInstallation)
    }
}
