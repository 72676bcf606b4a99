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
        database.execSQL("CREATE TABLE IF NOT EXISTS SQLSessionTokensItem (\n    id INTEGER NOT NULL DEFAULT 1 UNIQUE PRIMARY KEY,\n    accessToken TEXT NOT NULL,\n    accessTokenExpirationTime TEXT NOT NULL,\n    refreshToken TEXT NOT NULL,\n    refreshTokenExpirationTime TEXT NOT NULL\n)")
    }

    val favouriteProductIdItemQueries: FavouriteProductIdItemQueries = FavouriteProductIdItemQueries(database)

    val cookieConsentItemQueries: CookieConsentItemQueries = CookieConsentItemQueries(database)

    val preferencesItemQueries: PreferencesItemQueries = PreferencesItemQueries(database)

    val sessionTokensItemQueries: SessionTokensItemQueries = SessionTokensItemQueries(database)
}
