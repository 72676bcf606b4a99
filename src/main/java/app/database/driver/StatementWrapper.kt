/*
 * Adapts a write SqliteStatement to the prepared-statement interface. Binds add one to each index
 * and turn null into bindNull, execute returns the changed-row count from executeUpdateDelete, and
 * mapped reads are unsupported.
 */
package app.database.driver

import app.database.SqliteStatement
import app.util.value.ValueWrapper

class StatementWrapper(private val statement: SqliteStatement) : SqlPreparedStatement {

    // SQLite bind indices start at 1
    override fun bindLong(index: Int, value: Long?) {
        if (value == null) {
            statement.bindNull(index + 1)
        } else {
            statement.bindLong((index + 1), value)
        }
    }

    override fun <R> executeMapped(mapper: (CursorReader) -> ValueWrapper<R >): R? {
        throw UnsupportedOperationException()
    }

    override fun close() {
        statement.close()
    }

    override fun execute(): Long {
        // The Int row count is widened to Long.
        return statement.executeUpdateDelete().toLong()
    }

    override fun bindString(index: Int, value: String?) {
        val index = index + 1
        if (value == null) {
            statement.bindNull(index)
        } else {
            statement.bindString(index, value)
        }
    }
}
