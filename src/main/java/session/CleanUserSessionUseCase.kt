package session

import app.data.repository.SessionTokensCache
import app.data.repository.UserCache

/** Signs the user out locally: the session tokens and the cached user are dropped. */
class CleanUserSessionUseCase(
    private val sessionTokensCache: SessionTokensCache,
    private val userCache: UserCache,
) {
    suspend operator fun invoke() {
        sessionTokensCache.clearSessionTokens()
        userCache.clearUser()
    }
}
