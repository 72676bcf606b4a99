/*
 * Bundles one SQL statement with its id, file name and label so the JSON adapter base class can
 * run it. Each executeMapped call hands the SQL to the driver's prepareMapped under queryId, with
 * zero parameters, no binders and the caller's row mapper.
 */
package app.database2

import driver.RowCursor
import app.database.driver.AndroidSqliteDriver
import app.json.adapters.AbstractJsonAdapter
import app.util.value.ValueWrapper

class DriverQuery(
    val queryId: Int,
    queryKeys: Array<out String>,
    val driver: AndroidSqliteDriver,
    val fileName: String,
    val label: String,
    val query: String,
    mapper: (RowCursor) -> Any
) : AbstractJsonAdapter<Any>(mapper         ) {

    override fun toString(): String {
        return "$fileName:$label"
    }

    override fun <R> executeMapped(mapper: (RowCursor) -> R): ValueWrapper {
        return driver.prepareMapped(
            identifier = queryId,
            sql = query,
            mapper = mapper,
            parameters = 0,
            binders = null)
    }
}
