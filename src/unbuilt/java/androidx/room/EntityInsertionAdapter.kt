package androidx.room

import app.database.SqliteStatement

/**
 * A helper class that binds entities to a shared statement and runs it as an update or delete.
 *
 * @param T The type of the entity.
 */
abstract class EntityInsertionAdapter<T>(database: RoomDatabase) :
    SharedSQLiteStatement(database) {

    /**
     * Binds the entity and executes the statement.
     * @return The number of rows affected
     */
    fun handle(entity: T): Int {
        // The statement is shared. Releasing it in finally returns it even if bind or execute
        // throws.
        val stmt: SqliteStatement = this.acquire()
        try {
            this.bind(stmt, entity)
            return (stmt.executeUpdateDelete())
        } finally {
            this.release(stmt)
        }
    }

    /**
     * One acquired statement is rebound for each entity. The result is the sum of affected rows,
     * or 0 for empty input.
     */
    fun handleMultiple(entities: Iterable<T>): Int {
        val stmt: SqliteStatement = this.acquire()
        return try {
            var result = 0
            val iterator: Iterator<T> = entities.iterator()
            while (iterator.hasNext()) {
                this.bind(stmt, iterator.next())
                result += stmt.executeUpdateDelete()
            }
            result
        } finally {
            this.release(stmt)
        }
    }

    /**
     * Same as the Iterable overload, but over an array.
     */
    fun handleMultiple(entities: Array<out T>): Int {
        val stmt: SqliteStatement = this.acquire()
        return try {
            var result = 0
            for (element in entities) {
                this.bind(stmt, element)
                result += stmt.executeUpdateDelete()
            }
            result
        } finally {
            this.release(stmt)
        }
    }

    /**
     * Binds the entity's fields to the provided SqliteStatement.
     *
     * @param statement The SqliteStatement where entity fields should be bound.
     * @param entity    The entity item.
     */
    abstract fun bind(statement: SqliteStatement, entity: T?)
}
