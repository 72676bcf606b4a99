package app.database.driver

import android.app.Application
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteProgram
import android.os.CancellationSignal
import app.database.SqliteDatabase
import app.database.SqliteOpenHelper
import app.database.SqliteProgram
import app.database.SqliteQuery
import app.database.SqliteStatement
import app.util.value.ValueWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SchemaCallbackTest {

    /**
     * JUnit makes a new instance for every test, so each test gets its own empty in-memory
     * database, which close drops afterwards.
     */
    private val sqlite = SQLiteDatabase.create(null)
    private val db = FrameworkDatabase(sqlite)

    @After
    fun close() {
        sqlite.close()
    }

    @Test
    fun newDatabaseGetsEveryTableAndReadsBackBoundValues() {
        SchemaCallback().onCreate(db)
        // GLOB 'SQL*' keeps out bookkeeping tables whose names don't start with SQL, so the count
        // covers only the schema's tables, which must be exactly 12.
        val tables = names("SELECT name FROM sqlite_master WHERE type = 'table' AND name GLOB 'SQL*'")
        assertEquals(12, tables.size)
        assertTrue(columns("SQLMarketItem").containsAll(listOf("adoptedCurrency", "mediaLinks")))

        // Writes through a cached statement (same identifier twice), reads through a bound query.
        val driver = AndroidSqliteDriver(db)
        // The lang key binds null, and reading it back gives <null>, so a null bound through
        // bindString is stored as SQL NULL.
        for ((key, value) in listOf("theme" to "dark", "lang" to null)) {
            // Bind indexes given to the driver count from 0 for the first placeholder, and each
            // pass binds both values before the statement runs.
            driver.prepare(7, "INSERT INTO SQLPreferencesItem (key, value) VALUES (?, ?)") {
                bindString(0, key)
                bindString(1, value)
            }
        }
        // The read maps the first row to its value, a stored NULL to <null> and no row to null, so
        // the three outcomes can be told apart.
        val read = { key: String ->
            driver.prepareMapped(3, "SELECT value FROM SQLPreferencesItem WHERE key = ?", { cursor ->
                ValueWrapper<Any?>(if (cursor.cursor.moveToNext()) cursor.getString(0) ?: "<null>" else null)
            }, 1) { bindString(0, key) }.value
        }
        assertEquals("dark", read("theme"))
        assertEquals("<null>", read("lang"))
        assertEquals(null, read("missing"))
        // A delete reports the rows it removed.
        assertEquals(2L, driver.prepare(null, "DELETE FROM SQLPreferencesItem", null).value)
    }

    @Test
    fun aDriverOverAnOpenHelperRunsStatementsOnTheHelpersDatabase() {
        // The schema is created on the database the helper will hand out, so the insert below
        // finds its table.
        SchemaCallback().onCreate(db)
        val helper = object : SqliteOpenHelper {
            override fun getWritableDatabase(): SqliteDatabase = db
            override fun setWriteAheadLoggingEnabled(enabled: Boolean) {}
            override fun close() {}
        }
        // This driver gets a helper instead of a database and must reach the tables through
        // getWritableDatabase; the insert shows up in the database the test then queries directly.
        val driver = AndroidSqliteDriver(helper, null, 20)
        driver.prepare(null, "INSERT INTO SQLPreferencesItem (key, value) VALUES (?, ?)") {
            bindString(0, "theme")
            bindString(1, "dark")
        }
        assertEquals(listOf("dark"), names("SELECT value FROM SQLPreferencesItem WHERE key = 'theme'"))
    }

    @Test
    fun upgradeRunsOnlyTheStepsBetweenTheVersions() {
        // Three tables are made by hand with one column each, so any other column found later was
        // added by onUpgrade.
        sqlite.execSQL("CREATE TABLE SQLMarketItem (name TEXT NOT NULL)")
        sqlite.execSQL("CREATE TABLE SQLAppUpdateMarketItem (name TEXT NOT NULL)")
        sqlite.execSQL("CREATE TABLE SQLUserItem (id INTEGER PRIMARY KEY)")

        // An equal version leaves the schema as it is.
        SchemaCallback().onUpgrade(db, 14, 14)
        assertEquals(listOf("name"), columns("SQLMarketItem"))

        // From 12 to 14, adoptedCurrency and mediaLinks are added to both market tables, in that
        // order, after the existing name column.
        SchemaCallback().onUpgrade(db, 12, 14)
        assertEquals(listOf("name", "adoptedCurrency", "mediaLinks"), columns("SQLMarketItem"))
        assertEquals(listOf("name", "adoptedCurrency", "mediaLinks"), columns("SQLAppUpdateMarketItem"))
        // Step 10 (jalreNoData) lies below 12 and does not run.
        assertFalse(columns("SQLUserItem").contains("jalreNoData"))
    }

    /**
     * Collects the first column of every row; use closes the cursor even if reading throws.
     */
    private fun names(sql: String): List<String> =
        sqlite.rawQuery(sql, null).use { c -> buildList { while (c.moveToNext()) add(c.getString(0)) } }

    private fun columns(table: String): List<String> =
        sqlite.rawQuery("PRAGMA table_info($table)", null).use { c -> buildList { while (c.moveToNext()) add(c.getString(1)) } }

    /** The framework database under the driver's interface (what an open helper would hand it). */
    private class FrameworkDatabase(private val db: SQLiteDatabase) : SqliteDatabase {
        /**
         * Binds reach the compiled statement through ProgramAdapter by delegation, while inserts
         * and update or delete calls go straight to it.
         */
        override fun compileStatement(sql: String): SqliteStatement {
            val statement = db.compileStatement(sql)
            return object : SqliteStatement, SqliteProgram by ProgramAdapter(statement) {
                override fun executeInsert(): Long = statement.executeInsert()
                override fun executeUpdateDelete(): Int = statement.executeUpdateDelete()
            }
        }

        /**
         * The framework calls this factory with the compiled query program, so the driver's query
         * binds its arguments onto that program before the cursor is built. The empty selection
         * array leaves all binding to the query.
         */
        override fun rawQuery(query: SqliteQuery): Cursor =
            db.rawQueryWithFactory({ _, driver, table, program ->
                query.bindTo(ProgramAdapter(program))
                SQLiteCursor(driver, table, program)
            }, query.sql, emptyArray(), "")

        override fun close() = db.close()
        override fun beginTransaction() = db.beginTransaction()
        override fun endTransaction() = db.endTransaction()
        override fun endTransactionAndClose() = throw UnsupportedOperationException()
        override fun execSql(sql: String) = db.execSQL(sql)
        override fun execSqlWithArgs(args: Array<Any?>) = throw UnsupportedOperationException()
        override fun inTransaction(): Boolean = db.inTransaction()
        override fun isOpen(): Boolean = db.isOpen
        override fun isWriteAheadEnabled(): Boolean = db.isWriteAheadLoggingEnabled
        override fun query(sql: String): Cursor = db.rawQuery(sql, null)
        /**
         * The cancellation signal is ignored, and the query runs as a plain raw query.
         */
        override fun rawQueryCancellable(query: SqliteQuery, cancellationSignal: CancellationSignal): Cursor = rawQuery(query)
        override fun setTransactionSuccessful() = db.setTransactionSuccessful()
        override fun updateRows(values: ContentValues, args: Array<Any?>): Int = throw UnsupportedOperationException()
    }

    /**
     * Each bind and close goes to the framework program with the index and value unchanged.
     */
    private class ProgramAdapter(private val program: SQLiteProgram) : SqliteProgram {
        override fun bindBlob(index: Int, value: ByteArray) = program.bindBlob(index, value)
        override fun bindDouble(index: Int, value: Double) = program.bindDouble(index, value)
        override fun bindLong(index: Int, value: Long) = program.bindLong(index, value)
        override fun bindNull(index: Int) = program.bindNull(index)
        override fun bindString(index: Int, value: String) = program.bindString(index, value)
        override fun close() = program.close()
    }
}
