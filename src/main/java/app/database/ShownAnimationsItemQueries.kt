package app.database

import android.database.sqlite.SQLiteDatabase
import app.market.LongTriple

/** One row of SQLShownAnimationsItem; the flags are stored as 0/1. */
data class SQLShownAnimationsItem(val id: Long, val cartItemAnimationShown: Long, val listingItemAnimationShown: Long)

/**
 * The statements on SQLShownAnimationsItem, the one-row table behind
 * app.data.repository.ShownAnimationsRepository.
 */
class ShownAnimationsItemQueries(private val database: SQLiteDatabase) {

    fun selectById(): SelectById = SelectById()

    inner class SelectById {
        fun executeAsOneOrNull(): SQLShownAnimationsItem? =
            database.rawQuery("SELECT * FROM SQLShownAnimationsItem WHERE id = 1", null).use { cursor ->
                if (!cursor.moveToFirst()) return null
                SQLShownAnimationsItem(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2))
            }
    }

    /** Writes the row (id, cart flag, listing flag), replacing the one with the same id. */
    fun save(row: LongTriple) {
        database.execSQL(
            "INSERT OR REPLACE INTO SQLShownAnimationsItem(id, cartItemAnimationShown, listingItemAnimationShown) VALUES (?, ?, ?)",
            arrayOf(row.first, row.second, row.third),
        )
    }
}
