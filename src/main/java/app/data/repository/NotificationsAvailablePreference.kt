/*
 * Keeps a Boolean as "true"/"false" text; text that is empty or not exactly one of those decodes
 * to null, and isAvailable then answers true.
 */
package app.data.repository

class NotificationsAvailablePreference (
    preferencesRepository: PreferencesRepository
) : PreferenceStore<Boolean>(
    preferencesRepository
) {
    override val key: String = "SYSTEM_NOTIFICATIONS_SETTINGS_AVAILABLE"

    override fun encode(value: Boolean): String = value.toString()

    override fun decode(value: String): Boolean? = value.takeIf { it.isNotEmpty() }?.toBooleanStrictOrNull()

    suspend fun isAvailable(): Boolean = read() ?: true
}
