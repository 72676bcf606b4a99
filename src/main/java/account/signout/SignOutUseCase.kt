/*
 * Signs out by trying a network logout first, then clearing local state through
 * SignOutOfflineUseCase.
 */
package account.signout

import app.auth.AuthHolder
import app.data.repository.SessionTokensCache
import app.logging.LogDispatcher

class SignOutUseCase(
    private val signOutNetwork: AuthHolder,
    private val signOutOfflineUseCase: SignOutOfflineUseCase,
    private val sessionTokensRepository: SessionTokensCache,
) {
    suspend fun signOut() {
        logoutIgnoringErrors()
        signOutOfflineUseCase.signOut()
    }

    suspend fun logoutIgnoringErrors() {
        // Without stored tokens there is no session to log out, so no call is made.
        if (!sessionTokensRepository.hasSessionTokens()) return
        try {
            signOutNetwork.logout()
        } catch (throwable: Throwable) {
            LogDispatcher.logInfo("Logout failed, ignoring: ${throwable.localizedMessage}")
        }
    }
}
