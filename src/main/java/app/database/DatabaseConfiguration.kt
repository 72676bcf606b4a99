/*
 * Immutable holder for the values needed to open a database: context, optional name, open-helper
 * callback and two storage flags.
 */
package app.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

class DatabaseConfiguration(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val noBackupDirectory: Boolean,
    val allowDataLoss: Boolean
)
