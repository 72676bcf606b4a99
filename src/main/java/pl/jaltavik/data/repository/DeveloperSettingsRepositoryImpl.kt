/*
 * Reads two developer switches as booleans from one private preferences file. Nothing here writes
 * them, so each reads false until its key is stored.
 */
package pl.jaltavik.data.repository

import android.content.Context
import data.SettingsLogger
import data.SettingsPreferences
import data.SettingsRepository

/**
 * The developer switches, kept in this device's "developer_settings" preferences (off until set).
 */
class DeveloperSettingsRepositoryImpl(context: Context) : SettingsRepository, SettingsPreferences, SettingsLogger {

    private val preferences = context.getSharedPreferences("developer_settings", Context.MODE_PRIVATE)

    override suspend fun isApiDebugEnabled(): Boolean = preferences.getBoolean(API_DEBUG, false)

    override suspend fun isNetworkLogEnabled(): Boolean = preferences.getBoolean(NETWORK_LOG, false)

    companion object {
        // These are the stored key names. Renaming one leaves the saved value under the old key,
        // so that switch reads false again.
        const val API_DEBUG = "api_debug_enabled"
        const val NETWORK_LOG = "network_log_enabled"
    }
}
