/*
 * Reads and writes the single usage-counters row of SQLAppStatsItem, the one with id 1. selectById
 * maps the seven counters, in the order of its SELECT list, into ApplicationStats. insertOrReplace
 * writes them back under that same fixed id, so a later selectById reads what was last saved.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import app.stats.ApplicationStats

/**
 * The statements on SQLAppStatsItem, which holds one row (id 1): the app's usage counters.
 */
class ApplicationStatsItemQueries(private val database: SQLiteDatabase) {

    /**
     * Null when no row with id 1 exists yet.
     */
    fun selectById(): ApplicationStats? =
        database.rawQuery("SELECT timesAppOpened, consecutiveDaysAppOpened, totalDaysAppOpened, nextRatingThanks, pushDenialCount, lastPushDenialAppLaunchCount, homePushOpenCount FROM SQLAppStatsItem WHERE id = ?", arrayOf("1")).use { cursor ->
            if (cursor.moveToFirst()) {
                // Indexes follow the SELECT list, not the table's layout, so reordering either
                // list without the other swaps counters.
                ApplicationStats(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6))
            } else null
        }

    fun insertOrReplace(stats: ApplicationStats) {
        database.execSQL(
            "INSERT OR REPLACE INTO SQLAppStatsItem (id, timesAppOpened, consecutiveDaysAppOpened, totalDaysAppOpened, nextRatingThanks, pushDenialCount, lastPushDenialAppLaunchCount, homePushOpenCount) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf(1L, stats.timesAppOpened, stats.consecutiveDaysAppOpened, stats.totalDaysAppOpened, stats.nextRatingThanks, stats.pushDenialCount, stats.lastPushDenialAppLaunchCount, stats.homePushOpenCount),
        )
    }
}
