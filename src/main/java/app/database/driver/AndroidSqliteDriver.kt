/*
 * Runs SQL on one database through prepared statements, using the database as passed or opening
 * the helper's writable one on first use. prepare and prepareMapped both go through withStatement,
 * which takes the statement cached under the identifier or creates one, binds args, runs the
 * block, then returns it to the cache, or closes it when there is no identifier. close evicts the
 * cached statements before closing the helper or, without one, the database.
 */
package app.database.driver

import app.database.SqliteDatabase
import app.database.SqliteOpenHelper
import app.util.value.ValueWrapper
import java.io.Closeable

/**
 * SQL driver over either an open helper or a database, reusing prepared statements cached by identifier.
 */
class AndroidSqliteDriver(
    @JvmField val driver: SqliteOpenHelper?,
    database: SqliteDatabase?,
    maxStatements: Int
) : Closeable {
    /**
     * Wraps an already open database with room for a single cached statement.
     */
    constructor(database: SqliteDatabase) : this(null, database, 1)

    init {
        // Exactly one source is allowed; passing both or neither throws IllegalArgumentException.
        require((driver != null) xor (database != null))
    }

    @JvmField
    val transactionHolder: ThreadLocal<Any?> = ThreadLocal()

    @JvmField
    val databaseLazy = lazy { database ?: driver!!.writableDatabase }
    fun getDatabase(): SqliteDatabase = databaseLazy.value

    @JvmField
    val cache = StatementCache(maxStatements)

    override fun close() {
        cache.evictAll()

        // With a helper, close returns Unit, so the database is closed directly only when there is
        // no helper.
        driver?.close() ?: getDatabase().close()
    }

    fun prepare(identifier: Int?, sql: String, args: (SqlPreparedStatement.() -> Unit)?): ValueWrapper<*> {
        return ValueWrapper(withStatement(identifier, { getDatabase().prepareStatement(sql) }, args) { execute() })
    }

    fun prepareMapped(
        identifier: Int?,
        sql: String,
        mapper: (CursorReader) -> ValueWrapper<Any?>,
        parameters: Int,
        args: (SqlPreparedStatement.() -> Unit)?
    ): ValueWrapper<*> {
        return ValueWrapper(withStatement(
            identifier,
            { getDatabase().prepareMappedStatement(sql, parameters) },
            args,
        ) { executeMapped(mapper) })
    }

    fun <R> withStatement(
        identifier: Int?,
        createPreparedStatement: () -> SqlPreparedStatement,
        args: (SqlPreparedStatement.() -> Unit)?,
        block: SqlPreparedStatement.() -> R
    ): R {
        val statement = identifier?.let { id ->
            cache.remove(id)
        } ?: createPreparedStatement()

        return try {
            args?.invoke(statement)
            statement.block()
        } finally {
            if (identifier != null) {
                // Running in finally puts the statement back in the cache even when binding or the
                // block throws; whatever put returns is closed.
                cache.put(identifier, statement)?.close()
            } else {
                statement.close()
            }
        }
    }

    @JvmField
    val queryKeySets = mutableMapOf<String, Set<Any>>()

    fun invalidateQueries(vararg queryKeys: String) {
        val keysToInvalidate = mutableSetOf<Any>()

        // Keys registered under any of the given names are merged into one set under the map's
        // lock, so duplicates collapse.
        synchronized(queryKeySets) {
            queryKeys.forEach { key ->
                queryKeySets[key]?.forEach { queryKey ->
                    keysToInvalidate.add(queryKey)
                }
            }
        }

        val iterator = keysToInvalidate.iterator()
        if (iterator.hasNext()) {
            iterator.next()

            // Any collected entry fails the cast to a listener.
            throw ClassCastException()
        }
    }
}
