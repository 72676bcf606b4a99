/*
 * Checks that RecentSearchWriter, taken from the program's Koin graph, loads the app update config
 * that AppUpdateConfigStore saved, and null while nothing is stored. Both come from one Koin
 * context and see the same storage.
 */
package app.data.repository

import android.app.Application
import app.update2.AppUpdateConfig
import app.version.AppVersion
import appupdate.AppUpdateConfigStore
import java.util.Date
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentSearchWriterTest {

    @After
    fun stop() {
        // Each test starts its own Koin context, and a second startKoin on a running one would
        // fail.
        stopKoin()
    }

    @Test
    fun readsTheStoredUpdateConfigAndNullBeforeOneIsStored() {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        val repository = koin.get<RecentSearchWriter>()
        assertNull(runBlocking { repository.loadAll() })

        // The expected value is this config with only that one flag changed, so every other field
        // must survive the round trip.
        val config = AppUpdateConfig(Date(1_700_000_000_000), true, AppVersion("121", "1.2.1"), AppVersion("100", "1.0.0"), "7")
        runBlocking { koin.get<AppUpdateConfigStore>().save(config) }
        // A stored config counts as applied, so the flag reads back false.
        assertEquals(config.copy(isElveRixRequired = false), runBlocking { repository.loadAll() })
    }
}
