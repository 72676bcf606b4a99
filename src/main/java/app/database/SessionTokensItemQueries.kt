/*
 * Keeps the signed-in user's token row. select reads the first row with no filter, save writes the
 * given tokens under their own id, and delete clears every row.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import app.market.SessionTokensFactory
import app.market.SessionTokensItem

/**
 * The statements on SQLSessionTokensItem, which holds one row: the signed-in user's tokens.
 */
class SessionTokensItemQueries(private val database: SQLiteDatabase) {

    fun select(): SessionTokensItem? =
        database.rawQuery("SELECT id, accessToken, accessTokenExpirationTime, refreshToken, refreshTokenExpirationTime FROM SQLSessionTokensItem", null).use { cursor ->
            if (cursor.moveToFirst()) {
                // The factory's result is cast; a value of another type fails here with
                // ClassCastException.
                SessionTokensFactory(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)) as SessionTokensItem
            } else null
        }

    fun save(tokens: SessionTokensItem) {
        database.execSQL(
            "INSERT OR REPLACE INTO SQLSessionTokensItem (id, accessToken, accessTokenExpirationTime, refreshToken, refreshTokenExpirationTime) VALUES (?, ?, ?, ?, ?)",
            arrayOf(tokens.id, tokens.accessToken, tokens.accessTokenExpirationTime, tokens.refreshToken, tokens.refreshTokenExpirationTime),
        )
    }

    fun delete() {
        database.execSQL("DELETE FROM SQLSessionTokensItem")
    }
}
