/*
 * Looks up preference rows by key. executeMapped runs a one-parameter SELECT through the driver,
 * and ActionDispatcher with code 1 fills the placeholder from key.
 */
package app.market

import app.database.driver.CursorReader
import app.json.adapters.AbstractJsonAdapter
import app.util.value.ValueWrapper

class SelectByKeyQuery(
    val database: RecentlySearchedItemQuery,
    val key: String,
    mapper: (driver: CursorReader) -> Any?,
) : AbstractJsonAdapter(
    mapper = mapper
) {
    override fun executeMapped(mapper: (CursorReader) -> Any?): ValueWrapper {
        // The identifier is a fixed number passed to the driver with the SQL, and parameters = 1
        // matches the single ? placeholder.
        return database.driver.executeQuery(
            identifier = 1906044651,
            sql = """
      |SELECT SQLPreferencesItem.key, SQLPreferencesItem.value
      |FROM SQLPreferencesItem
      |WHERE key = ?
      """.trimMargin(),
            mapper = mapper,
            parameters = 1,
            binders = ActionDispatcher(this, 1)
        )
    }

    override fun toString(): String = "SQLPreferencesItem.sq:selectByKey"
}
