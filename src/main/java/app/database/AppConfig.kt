package app.database

import android.database.sqlite.SQLiteDatabase

/**
 * The app's database as the repositories see it: one queries object a table, all on the same
 * SQLite database.
 */
class AppConfig(database: SQLiteDatabase) {
    init {
        database.execSQL("CREATE TABLE IF NOT EXISTS SQLFavouriteProductIdItem (\n    productId TEXT PRIMARY KEY\n)")
    }

    val favouriteProductIdItemQueries: FavouriteProductIdItemQueries = FavouriteProductIdItemQueries(database)
}
