/*
 * Wraps a Cursor so that a SQL NULL column reads as Kotlin null rather than a cursor value.
 */
package app.database.driver

import android.database.Cursor

public class CursorReader(
    val cursor: Cursor
) {

    public fun getString(index: Int): String? {
        return if (cursor.isNull(index)) null else cursor.getString(index)
    }

    public fun getLong(index: Int): Long? {
        return if (cursor.isNull(index)) null else cursor.getLong(index)
    }
}
