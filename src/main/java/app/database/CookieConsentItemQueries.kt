package app.database

import android.database.sqlite.SQLiteDatabase

/**
 * The statements on SQLCookieConsentItem, which holds one row: the user's cookie choice.
 */
class CookieConsentItemQueries(private val database: SQLiteDatabase) {

    /** Null when no choice was stored; otherwise the version and the advertising flag. */
    fun <T> select(mapper: (version: Long, isAdConsentConfirmed: Boolean) -> T): T? =
        database.rawQuery("SELECT version, isAdConsentConfirmed FROM SQLCookieConsentItem WHERE id = ?", arrayOf("1")).use { cursor ->
            if (cursor.moveToFirst()) mapper(cursor.getLong(0), cursor.getLong(1) != 0L) else null
        }

    fun save(version: Long, isAdConsentConfirmed: Boolean) {
        database.execSQL(
            "INSERT OR REPLACE INTO SQLCookieConsentItem (id, version, isAdConsentConfirmed) VALUES (?, ?, ?)",
            arrayOf(1L, version, if (isAdConsentConfirmed) 1L else 0L),
        )
    }
}
