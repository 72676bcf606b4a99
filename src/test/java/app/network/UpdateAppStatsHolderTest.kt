/*
 * Wires UpdateAppStatsHolder over a SettingsCache and GetOrInitAppStatsUseCase on an in-memory
 * database and invokes it twice. It then reads the stats through a second, fresh cache on the same
 * database to confirm that both launches reached the table: two opens counted, zero total days.
 */
package app.network

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.data.repository.SettingsCache
import app.database.AppConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateAppStatsHolderTest {

    /**
     * Returns the holder together with the use case it shares a cache with; each call builds a new
     * cache over the given database.
     */
    private fun holder(database: AppConfig): Pair<UpdateAppStatsHolder, GetOrInitAppStatsUseCase> {
        val cache = SettingsCache(database)
        val getOrInit = GetOrInitAppStatsUseCase(cache)
        return UpdateAppStatsHolder(UpdateAppStatsUseCase(getOrInit, cache)) to getOrInit
    }

    @Test
    fun eachLaunchIsCountedAndStored() = runBlocking {
        val database = AppConfig(SQLiteDatabase.create(null))
        val (bump, _) = holder(database)
        bump()
        bump()

        // A new cache starts empty, so the counters come from the table.
        val stats = holder(database).second.getOrInit()
        assertEquals(2, stats.timesAppOpened)
        assertEquals(0, stats.totalDaysAppOpened)
    }
}
