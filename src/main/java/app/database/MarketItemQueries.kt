/*
 * Reads and rewrites the stored market list in the table named at construction, SQLMarketItem by
 * default. The name is spliced into the SQL text because SQLite binds only values, never table
 * names. selectAll turns each row of SELECT * into an SQLMarketItem by column position, while
 * insert writes the 34 columns by name. A caller can run deleteAll and its inserts inside
 * transaction, so that the old list and the new one are swapped in a single commit.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import app.market.SQLMarketItem

/**
 * The statements on SQLMarketItem, the stored markets of the app config (or on a table of the same
 * columns: SQLAppUpdateMarketItem holds the market list of a pending soft update).
 */
class MarketItemQueries(private val database: SQLiteDatabase, private val table: String = "SQLMarketItem") {

    fun selectAll(): List<SQLMarketItem> =
        database.rawQuery("SELECT $table.* FROM $table", null).use { cursor ->
            List(cursor.count) {
                // The cursor starts before the first row, so element n sees row n.
                cursor.moveToNext()
                // Gives null for a NULL column; the positions not wrapped in it are read directly.
                fun text(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)
                // Positions are the table's declared column order under SELECT *. If that order
                // matches the insert list, 14 is hasOnlyOneMerchant and 31 is
                // fractionalPricesDisallowed, the two columns read as Long.
                SQLMarketItem(
                    cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7),
                    cursor.getString(8), text(9), cursor.getString(10), cursor.getString(11), cursor.getString(12),
                    text(13), cursor.getLong(14), text(15), cursor.getString(16), cursor.getString(17), text(18),
                    text(19), cursor.getString(20), cursor.getString(21), cursor.getString(22), text(23),
                    cursor.getString(24), cursor.getString(25), text(26), text(27), text(28), text(29), text(30),
                    cursor.getLong(31), text(32), text(33),
                )
            }
        }

    fun deleteAll() {
        database.execSQL("DELETE FROM $table")
    }

    fun insert(item: SQLMarketItem) {
        // The 34 values bind to the placeholders in list order; the item's clubGoldProductId and
        // clubGoldPrice are stored in the columns jalreNoGoldProductId and jalreNoGoldPrice.
        database.execSQL(
            "INSERT OR REPLACE INTO $table(\n  name,\n  baseUrl,\n  logo,\n  country,\n  countryCode,\n  marketLabel,\n  flag,\n  currency,\n  currencyDecimalSeparator,\n  currencyGroupingSeparator,\n  market,\n  locale,\n  services,\n  links,\n  hasOnlyOneMerchant,\n  clientCategories,\n  phonePrefix,\n  ixleraApiKey,\n  klarnaClientId,\n  postalCodeMask,\n  vatKeyboardLayout,\n  countryCodeKeyboardLayout,\n  vatIdPrefix,\n  payuLanguageCode,\n  urlRules,\n  mapConfig,\n  cyraVanUrl,\n  cyraVanApiKey,\n  dialogsConfig,\n  jalreNoGoldProductId,\n  jalreNoGoldPrice,\n  fractionalPricesDisallowed,\n  adoptedCurrency,\n  mediaLinks\n)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf(
                item.name, item.baseUrl, item.logo, item.country, item.countryCode, item.marketLabel, item.flag,
                item.currency, item.currencyDecimalSeparator, item.currencyGroupingSeparator, item.market, item.locale,
                item.services, item.links, item.hasOnlyOneMerchant, item.clientCategories, item.phonePrefix,
                item.ixleraApiKey, item.klarnaClientId, item.postalCodeMask, item.vatKeyboardLayout,
                item.countryCodeKeyboardLayout, item.vatIdPrefix, item.payuLanguageCode, item.urlRules, item.mapConfig,
                item.cyraVanUrl, item.cyraVanApiKey, item.dialogsConfig, item.clubGoldProductId, item.clubGoldPrice,
                item.fractionalPricesDisallowed, item.adoptedCurrency, item.mediaLinks,
            ),
        )
    }

    fun transaction(body: () -> Unit) {
        database.beginTransaction()
        // If body throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // everything, including a deleteAll already run.
        try {
            body()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
