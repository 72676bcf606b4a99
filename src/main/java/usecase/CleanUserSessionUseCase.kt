package usecase

import app.data.repository.UserCache
import signout.SessionTokensRepository

/**
 * Ends the user's session on this device when its tokens can no longer be refreshed: the stored
 * tokens and the signed-in user are cleared.
 */
class CleanUserSessionUseCase(
    private val sessionTokensRepository: SessionTokensRepository,
    private val userCache: UserCache,
) {
    suspend operator fun invoke() {
        sessionTokensRepository.clearSessionTokens()
        userCache.clearUser()
    }
}
