package app.database.driver

import app.util.value.ValueWrapper

/**
 * A statement of the driver: values are bound by zero-based index, then it is either executed
 * (writes) or run through a mapper over its rows (reads), and closed when no longer cached.
 */
interface SqlPreparedStatement {
    fun bindLong(index: Int, value: Long?)

    fun bindString(index: Int, value: String?)

    fun <R> executeMapped(mapper: (CursorReader) -> ValueWrapper<R>): R?

    fun close()

    /**
     * Runs a write and returns the count of rows it changed.
     */
    fun execute(): Long
}
