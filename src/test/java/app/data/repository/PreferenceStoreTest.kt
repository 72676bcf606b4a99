/*
 * Checks the preference wrappers over one shared in-memory database. Each wrapper reads and writes
 * its own key through a PreferencesRepository, and new repositories over the same database show
 * what earlier ones stored.
 */
package app.data.repository

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.database.AppConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceStoreTest {

    @Test
    fun valuesAreStoredUnderTheirKeysAndCleared() = runBlocking {
        // SQLiteDatabase.create(null) makes an in-memory database that lives only as long as this
        // test.
        val database = AppConfig(SQLiteDatabase.create(null))
        val notifications = NotificationsAvailablePreference(PreferencesRepository(database))
        // With nothing stored, notifications count as available; writing false stores the
        // opposite.
        assertTrue(notifications.isAvailable())
        notifications.write(false)

        // A new repository has an empty cache, so the value comes from the table.
        val reopened = PreferencesRepository(database)
        assertFalse(NotificationsAvailablePreference(reopened).isAvailable())
        ClubOfferLaunchPreference(reopened).write(7)

        // Clearing one key leaves the other.
        NotificationsAvailablePreference(reopened).clear()
        // After clear the key is absent again, so a fresh repository falls back to true, while the
        // launch value 7 stays and reads back as a Long.
        assertTrue(NotificationsAvailablePreference(PreferencesRepository(database)).isAvailable())
        assertEquals(7L, ClubOfferLaunchPreference(PreferencesRepository(database)).read())
        // No instance id was ever written, so it reads back null.
        assertNull(InstanceIdPreference(reopened).read())
    }
}
