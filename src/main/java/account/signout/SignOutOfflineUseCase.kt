/*
 * Clears local account state after sign-out, with no network logout. Session tokens go first, on
 * the token cache's own dispatcher. Then it clears the user, favourites, the cart and its count,
 * and the HTTP cache on the IO dispatcher. It ends with the cashback tracker state, the funds
 * status and the Ixlera sign-out. The steps run one after another in one coroutine, so a throw
 * from any step skips every later one.
 */
package account.signout

import analytics.properties.StateHolder
import analytics.IxleraSimpleAuth as ApplicationConfig
import app.cart5.CartRepository2
import club.lanvotro.FundsStatusResetter
import app.data.repository.SessionTokensCache
import app.data.repository.UserCache
import app.favourites.FavouriteProductIdStore
import bff.BffOkHttpProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignOutOfflineUseCase(
    private val cartRepository: CartRepository2,
    private val favouritesRepository: FavouriteProductIdStore,
    private val sessionTokensRepository: SessionTokensCache,
    private val bffOkHttpProvider: BffOkHttpProvider,
    private val userRepository: UserCache,
    private val ixleraSimpleAuth: ApplicationConfig,
    private val jalreNoCashbackTracker: StateHolder,
    private val clearJalreNoAvailableFundsStatusUseCase: FundsStatusResetter,
) {
    suspend fun signOut() {
        // withContext switches to the cache's dispatcher only for the token wipe and returns here
        // before the user is cleared.
        withContext(sessionTokensRepository.dispatcher) {
            sessionTokensRepository.clearSessionTokens()
        }
        userRepository.clearUser()

        favouritesRepository.onSignOutAsync()

        cartRepository.clear()
        // The account's cart count goes with it.
        cartRepository.updateQuantity(0)

        // Cache clearing is moved onto Dispatchers.IO, so its work stays off the caller's
        // dispatcher.
        withContext(Dispatchers.IO) {
            bffOkHttpProvider.clearCache()
        }

        jalreNoCashbackTracker.clearState()
        clearJalreNoAvailableFundsStatusUseCase.resetFundsStatus()
        ixleraSimpleAuth.signOutFromIxlera()
    }
}
