/*
 * Reads, writes and deletes single key-value rows. selectByKey only captures the key; the lookup
 * runs each time executeAsOneOrNull is called, giving null when the key is absent.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import app.market.PreferencesItem

/**
 * The statements on SQLPreferencesItem, the key-value table behind PreferencesRepository.
 */
class PreferencesItemQueries(private val database: SQLiteDatabase) {

    fun selectByKey(key: String): SelectByKey = SelectByKey(key)

    inner class SelectByKey(private val key: String) {
        fun executeAsOneOrNull(): PreferencesItem? =
            database.rawQuery("SELECT SQLPreferencesItem.key, SQLPreferencesItem.value\nFROM SQLPreferencesItem\nWHERE key = ?", arrayOf(key)).use { cursor ->
                if (cursor.moveToFirst()) PreferencesItem(cursor.getString(0), cursor.getString(1)) else null
            }
    }

    fun save(key: String, value: String?) {
        // A null value is bound as SQL NULL, and saving a key that is already there replaces its
        // row.
        database.execSQL("INSERT OR REPLACE INTO SQLPreferencesItem (key, value) VALUES (?, ?)", arrayOf(key, value))
    }

    fun deleteByKey(key: String) {
        database.execSQL("DELETE FROM SQLPreferencesItem WHERE key = ?", arrayOf(key))
    }
}
