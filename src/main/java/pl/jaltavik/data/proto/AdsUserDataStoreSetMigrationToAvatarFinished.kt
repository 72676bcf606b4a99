/*
 * Returns a new Settings with the migration flag set, leaving the receiver unchanged.
 */
package pl.jaltavik.data.proto

import pl.jaltavik.data.Settings

internal fun Settings.setMigrationToAvatarFinished(newValue: Boolean): Settings {
    return toBuilder()
        .setIsMigrationToAvatarFinished(newValue)
        .build()
}
