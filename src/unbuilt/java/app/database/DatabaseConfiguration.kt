package app.database

import android.content.Context

/**
 * Holds the settings needed to open a database; a null name is passed through as given and
 * noBackupDirectory and allowDataLoss are plain flags.
 */
class DatabaseConfiguration(
    val context: Context,
    val name: String?,
    val callback: DatabaseCallback,
    val noBackupDirectory: Boolean,
    val allowDataLoss: Boolean
)
