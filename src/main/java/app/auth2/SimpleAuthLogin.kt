/*
 * Completes a login. It saves the session tokens, obtains and caches the user, reports the sign-in
 * to analytics, and then resets the cart and syncs favourites. The tokens must be saved first,
 * because the user fetch returns null when no session tokens exist.
 */
package app.auth2

import analytics.IxleraSimpleAuth
import app.data.repository.SessionTokensCache
import app.data.repository.UserCache
import app.user.Email
import app.user.User
import app.cart5.CartRepository2
import app.cart6.ClearCartUseCase
import app.favourites.sync.SyncFavouritesIfNeeded
import login2.UserCredentials as LoginDetails
import login2.getSessionTokens
import userfactory.createUser

class SimpleAuthLogin(
    private val sessionTokensRepository: SessionTokensCache,
    private val userRepository: UserCache,
    private val invalidateCartQuantityUseCase: ClearCartUseCase,
    private val invalidateSyncFavouritesUseCase: SyncFavouritesIfNeeded,
    private val getCurrentUserUseCase: UserSessionRefresher,
    private val cartRepository: CartRepository2,
    private val ixleraSimpleAuth: IxleraSimpleAuth,
) {
    suspend fun loginWithSimpleAuth(
        loginDetails: LoginDetails,
        email: Email,
    ) {
        sessionTokensRepository.save(loginDetails.getSessionTokens())

        // Passing true forces a network fetch. A null result, from missing tokens or a failed
        // request, falls back to a user built from the login details and email.
        var user: User? = getCurrentUserUseCase(/* clearCache = */ true)

        if (user == null) {
            user = createUser(
                loginDetails,
                email.value,
            )
        }

        userRepository.save(user)

        ixleraSimpleAuth(
            email = user.email,
            uniqueClientId = user.id.value,
        )

        // Both the cart repository and the cart quantity are cleared after login.
        cartRepository.clear()
        invalidateCartQuantityUseCase.clearCart()
        invalidateSyncFavouritesUseCase.syncIfNeeded()
    }
}
