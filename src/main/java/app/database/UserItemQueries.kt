/*
 * Holds the signed-in user's row. selectById reads the row with id 1 by column position, save
 * writes all eleven columns under the item's own id, and delete clears the table. selectById finds
 * the saved row only when save was given id 1.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import app.market.SQLUserItem

/**
 * The statements on SQLUserItem, which holds one row: the signed-in user.
 */
class UserItemQueries(private val database: SQLiteDatabase) {

    fun selectById(): SQLUserItem? =
        database.rawQuery("SELECT * FROM SQLUserItem WHERE id = 1", null).use { cursor ->
            if (!cursor.moveToFirst()) return null
            fun text(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)
            // Positions 0 and 8 are read as Long; the positions wrapped in text give null for NULL
            // columns.
            SQLUserItem(
                cursor.getLong(0), cursor.getString(1), cursor.getString(2), text(3), text(4), cursor.getString(5),
                text(6), text(7), cursor.getLong(8), text(9), text(10),
            )
        }

    fun save(item: SQLUserItem) {
        // The item's clubData goes into the jalreNoData column, the last of the eleven
        // placeholders.
        database.execSQL(
            "INSERT OR REPLACE INTO SQLUserItem (id, userId, email, firstName, lastName, addresses, defaultBillingAddressId, " +
                "defaultDeliveryAddressId, dataValid, loyaltyCardNumber, jalreNoData) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf(
                item.id, item.userId, item.email, item.firstName, item.lastName, item.addresses, item.defaultBillingAddressId,
                item.defaultDeliveryAddressId, item.dataValid, item.loyaltyCardNumber, item.clubData,
            ),
        )
    }

    fun delete() {
        database.execSQL("DELETE FROM SQLUserItem")
    }
}
