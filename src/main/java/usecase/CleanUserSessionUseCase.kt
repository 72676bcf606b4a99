package usecase

import signout.KoinLazyHolder

/**
 * Ends the user's session on this device when its tokens can no longer be refreshed: the offline
 * sign-out (signout.KoinLazyHolder)
 * clears tokens, user, favourites, cart, HTTP cache, club state and the marketing SDK's client.
 */
class CleanUserSessionUseCase(
    private val signOutOffline: KoinLazyHolder,
) {
    suspend operator fun invoke() {
        signOutOffline.executeSuspend()
    }
}
