/*
 * Runs raw SQLite statements against the recently searched items table through a single database
 * handle. Writes go through execSQL with bound arguments. SelectAll and SelectByKey run the shared
 * select helper, which maps each cursor row by column position into a RecentlySearchedItem. The
 * table is read on each execute call, so results reflect the table at that moment.
 */
package app.market

import android.database.sqlite.SQLiteDatabase

/**
 * Queries on SQLRecentlySearchedItem run through the given database.
 */
public class RecentlySearchedItemQuery(
  private val driver: SQLiteDatabase
) {

  /**
   * Removes every row with this key, not just one; if no row matches, nothing changes.
   */
  fun deleteByKey(key: String) {
    driver.execSQL("""
			        |DELETE FROM SQLRecentlySearchedItem
			        |WHERE key = ?
			        """.trimMargin(), arrayOf(key))
  }

  /** Every row, the most recently searched first. */
  fun selectAll(): SelectAll = SelectAll()

  /**
   * Nothing is queried here; the lookup runs when executeAsOneOrNull is called.
   */
  fun selectByKey(key: String): SelectByKey = SelectByKey(key)

  inner class SelectAll {
    fun executeAsList(): List<RecentlySearchedItem> = select(
      "SELECT SQLRecentlySearchedItem.id, SQLRecentlySearchedItem.categoryId, SQLRecentlySearchedItem.label, SQLRecentlySearchedItem.itemValue, SQLRecentlySearchedItem.type, SQLRecentlySearchedItem.key, SQLRecentlySearchedItem.updatedAt FROM SQLRecentlySearchedItem\nORDER BY updatedAt DESC, id DESC",
      emptyArray(),
    )
  }

  /**
   * The query has no ORDER BY, so if several rows share the key, which one is returned is not
   * fixed.
   */
  inner class SelectByKey(private val key: String) {
    fun executeAsOneOrNull(): RecentlySearchedItem? = select(
      "SELECT SQLRecentlySearchedItem.id, SQLRecentlySearchedItem.categoryId, SQLRecentlySearchedItem.label, SQLRecentlySearchedItem.itemValue, SQLRecentlySearchedItem.type, SQLRecentlySearchedItem.key, SQLRecentlySearchedItem.updatedAt FROM SQLRecentlySearchedItem\nWHERE key = ?",
      arrayOf(key),
    ).firstOrNull()
  }

  /**
   * The indices 0 to 6 rely on both SELECT lists naming the columns in the same order; use closes
   * the cursor even if mapping throws.
   */
  private fun select(sql: String, args: Array<String>): List<RecentlySearchedItem> =
    driver.rawQuery(sql, args).use { cursor ->
      List(cursor.count) {
        // A fresh cursor sits before the first row, so each index moves one row forward before
        // reading it.
        cursor.moveToNext()
        RecentlySearchedItem(
          cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
          cursor.getString(4), cursor.getString(5), cursor.getString(6),
        )
      }
    }

  /**
   * id is not listed, so its value comes from the table definition.
   */
  fun insertSearchedItem(categoryId: String, label: String, itemValue: String, type: String, key: String, updatedAt: String) {
    driver.execSQL(
      "INSERT INTO SQLRecentlySearchedItem (categoryId, label, itemValue, type, key, updatedAt) VALUES (?, ?, ?, ?, ?, ?)",
      arrayOf(categoryId, label, itemValue, type, key, updatedAt),
    )
  }

  /**
   * Only updatedAt changes, which moves the row ahead of older ones in the updatedAt ordering used
   * by selectAll and deleteOlderItems.
   */
  fun updateSearchItem(updatedAt: String, id: Long) {
    driver.execSQL("UPDATE SQLRecentlySearchedItem SET updatedAt = ? WHERE id = ?", arrayOf(updatedAt, id))
  }

  /** Keeps the [limit] most recent rows of the category and deletes its older ones. */
  fun deleteOlderItems(categoryId: String, limit: Long) {
    // With five rows in the category and limit 3, the two with the oldest updatedAt are deleted,
    // and ties keep the higher id; limit 0 deletes the whole category, and in SQLite a negative
    // LIMIT means no bound, so nothing is deleted.
    driver.execSQL(
      "DELETE FROM SQLRecentlySearchedItem WHERE categoryId = ? AND id NOT IN (SELECT id FROM SQLRecentlySearchedItem WHERE categoryId = ? ORDER BY updatedAt DESC, id DESC LIMIT ?)",
      arrayOf(categoryId, categoryId, limit),
    )
  }

  /**
   * Only rows of this category go; other categories keep theirs.
   */
  fun deleteByCategory(categoryId: String) {
    driver.execSQL("DELETE FROM SQLRecentlySearchedItem WHERE categoryId = ?", arrayOf(categoryId))
  }

  fun deleteAll() {
    driver.execSQL("DELETE FROM SQLRecentlySearchedItem")
  }
}
