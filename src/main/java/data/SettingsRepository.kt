package data

/** The developer switches stored on this device. */
interface SettingsRepository {
    suspend fun isApiDebugEnabled(): Boolean

    suspend fun isNetworkLogEnabled(): Boolean
}
