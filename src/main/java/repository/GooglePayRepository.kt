package repository

/** What the app remembers of Google Pay on this device. */
interface GooglePayRepository {
    suspend fun storeGooglePayAvailability(available: Boolean)
}
