/*
 * Holds a read-only SQL query whose parameters are bound lazily: each bind call stores a closure
 * in a zero-based slot, and bindTo later replays every slot onto a SqliteProgram. executeMapped
 * gives this query to the database's rawQuery, passes the cursor to the mapper inside use so the
 * cursor is closed, and returns the wrapped value.
 */
package app.database.driver

import app.database.SqliteDatabase
import app.database.SqliteProgram
import app.database.SqliteQuery
import app.util.value.ValueWrapper

class BindableQuery(private val sql: String, private val database: SqliteDatabase, parameterCount: Int) : SqliteQuery, SqlPreparedStatement {

    // One binder per parameter, applied when the query is run
    public val parameters = mutableListOf<((SqliteProgram) -> Unit)?>().apply {
        repeat(parameterCount) { add(null) }
    }

    override fun bindLong(index: Int, value: Long?) {
        // Rebinding a slot replaces its closure, and a null value becomes bindNull at index + 1.
        parameters[index] = { if (value == null) it.bindNull(index + 1) else it.bindLong(index + 1, value) }
    }

    override fun <R> executeMapped(mapper: (CursorReader) -> ValueWrapper<R >): R? {
        database.rawQuery(this).use { cursor ->
            return mapper(
                CursorReader(
                    cursor
                )
            ).value
        }
    }

    override fun close() = Unit

    override fun execute(): Long = throw UnsupportedOperationException()

    override fun getSql(): String =  sql

    override fun bindString(index: Int, value: String?) {
        parameters[index] = { if (value == null) it.bindNull(index + 1) else it.bindString(index + 1, value) }
    }

    override fun toString(): String = sql

    override fun bindTo(statement: SqliteProgram) {
        // An unbound slot is still null and throws at !!.
        parameters.forEach { it!!.invoke(statement) }
    }
}
