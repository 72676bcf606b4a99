package app.auth2

import api.continuation.AuthApiClient
import app.data.repository.SessionTokensCache
import app.data.repository.UserCache
import app.user.User
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.cancellation.CancellationException

class UserSessionRefresher(
    private val network: AuthApiClient,
    private val userRepository: UserCache,
    private val sessionTokensRepository: SessionTokensCache,
) {
    /**
     * The user as [invoke] without clearing the cache gives it, for callers that cannot suspend
     * (the retail events' user id; its compiled form, app.cyravan.LazyStringSupplier kind 1, runs
     * RetailInitAction so): blocks the calling thread until it is read.
     */
    val userInfoFlowValue: User?
        get() = runBlocking { invoke(clearCache = false) }

    suspend operator fun invoke(
        clearCache: Boolean,
    ): User? {
        val currentUser = userRepository.loadUser()

        val isUserValid = currentUser?.dataValid == true

        // Refetches when forced, or when there is no cached user or the cached user is not
        // data-valid. A null fetch result is not saved, so the stale cache entry stays.
        return if (clearCache or !isUserValid) {
            fetchSessionUser()
                ?.also { userRepository.save(it) }
        } else {
            currentUser
        }
    }

    /**
     * Returns null without a network call when no session tokens exist. Any network failure also
     * becomes null; a cancellation is passed on.
     */
    private suspend fun fetchSessionUser(): User? {
        if (!sessionTokensRepository.hasSessionTokens()) {
            return null
        }

        return runCatching { network.getUser() }.onFailure { if (it is CancellationException) throw it }.getOrNull()
    }
}
