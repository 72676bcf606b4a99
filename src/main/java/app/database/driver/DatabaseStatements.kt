package app.database.driver

import app.database.SqliteDatabase

/**
 * A write statement compiled on this database.
 */
fun SqliteDatabase.prepareStatement(sql: String): SqlPreparedStatement = StatementWrapper(compileStatement(sql))

/**
 * A read query with the given number of parameters, bound and run on this database.
 */
fun SqliteDatabase.prepareMappedStatement(sql: String, parameters: Int): SqlPreparedStatement =
    BindableQuery(sql, this, parameters)
