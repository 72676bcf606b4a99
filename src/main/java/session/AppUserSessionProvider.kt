package session

/** What the app remembers of the user's sessions. */
interface AppUserSessionProvider {
    suspend fun setDiscountSummarySeen(seen: Boolean)
}
