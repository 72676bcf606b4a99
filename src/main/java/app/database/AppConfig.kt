package app.database

import android.database.sqlite.SQLiteDatabase

/**
 * The app's database as the repositories see it: one queries object a table, all on the same
 * SQLite database.
 */
class AppConfig(database: SQLiteDatabase) {
    init {
        database.execSQL("CREATE TABLE IF NOT EXISTS SQLFavouriteProductIdItem (\n    productId TEXT PRIMARY KEY\n)")
        database.execSQL("CREATE TABLE IF NOT EXISTS SQLCookieConsentItem (\n    id INTEGER PRIMARY KEY,\n    version INTEGER NOT NULL,\n    isAdConsentConfirmed INTEGER NOT NULL\n)")
        database.execSQL("CREATE TABLE IF NOT EXISTS SQLPreferencesItem (\n    key TEXT NOT NULL PRIMARY KEY,\n    value TEXT\n)")
    }

    val favouriteProductIdItemQueries: FavouriteProductIdItemQueries = FavouriteProductIdItemQueries(database)

    val cookieConsentItemQueries: CookieConsentItemQueries = CookieConsentItemQueries(database)

    val preferencesItemQueries: PreferencesItemQueries = PreferencesItemQueries(database)
}
