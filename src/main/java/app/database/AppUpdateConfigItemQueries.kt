package app.database

import android.database.sqlite.SQLiteDatabase
import app.market.AppUpdateConfigItemFactory
import app.market.SQLAppUpdateConfigItem

/**
 * The statements on SQLAppUpdateConfigItem, which holds one row (id 1): the stored app update config.
 */
class AppUpdateConfigItemQueries(private val database: SQLiteDatabase) {

    fun selectById(): SQLAppUpdateConfigItem? =
        database.rawQuery("SELECT id, hardExpirationDate, androidLatestVersion, androidForceUpdateToMinVersion, configVersion FROM SQLAppUpdateConfigItem WHERE id = ?", arrayOf("1")).use { cursor ->
            if (cursor.moveToFirst()) {
                AppUpdateConfigItemFactory(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3), cursor.getString(4))
            } else null
        }
}
