package resolver

import android.content.ContentResolver

/**
 * The ContentResolver that `app.device.SettingsValueReader` reads settings through; it may be missing.
 */
class ContentResolverHolder(
    val contentResolver: ContentResolver?,
)
