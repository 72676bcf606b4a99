/*
 * Reads and writes the update config row with id 1 in the table named at construction. The name
 * goes into the SQL text unbound, so it must be a known table name. select gives null when that
 * row is absent, insert replaces by the item's id, and deleteAll clears the table.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import app.market.SQLAppUpdateConfigItem

/**
 * The statements on a one-row update config table (SQLAppUpdateConfigItem, the config in force, or
 * SQLSoftUpdateConfigItem, the config of a pending soft update).
 */
class UpdateConfigItemQueries(private val database: SQLiteDatabase, private val table: String) {

    fun select(): SQLAppUpdateConfigItem? =
        database.rawQuery("SELECT * FROM $table WHERE id = 1", null).use { cursor ->
            if (!cursor.moveToFirst()) return null
            fun text(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)
            // Columns 0 and 1 are read as Long; 2 to 4 come back as null when the stored value is
            // NULL.
            SQLAppUpdateConfigItem(cursor.getLong(0), cursor.getLong(1), text(2), text(3), text(4))
        }

    fun insert(item: SQLAppUpdateConfigItem) {
        database.execSQL(
            "INSERT OR REPLACE INTO $table(\n    id,\n    hardExpirationDate,\n    androidLatestVersion,\n    androidForceUpdateToMinVersion,\n    configVersion\n)\nVALUES (?, ?, ?, ?, ?)",
            arrayOf(item.id, item.hardExpirationDate, item.androidLatestVersion, item.androidForceUpdateToMinVersion, item.configVersion),
        )
    }

    fun deleteAll() {
        database.execSQL("DELETE FROM $table")
    }
}
