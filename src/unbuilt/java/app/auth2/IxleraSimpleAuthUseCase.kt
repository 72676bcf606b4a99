/*
 * Signs the cached user into the Ixlera SDK's simple authentication, skipping when the SDK is
 * already signed in or no valid user is cached.
 */
package app.auth2

import analytics.IxleraSimpleAuth
import app.data.repository.UserCache
import com.ixlera.sdk.client.Client
import com.ixlera.sdk.client.model.simpleAuth.ClientData
import userinfo.emailOf

class IxleraSimpleAuthUseCase(
    private val userRepository: UserCache,
    private val ixleraSimpleAuth: IxleraSimpleAuth,
) {

    suspend fun signInToIxleraSimpleAuth() {
        if (Client.isSignedInViaSimpleAuthentication()) {
            return
        }
        // A user whose dataValid is false counts as absent.
        val user = userRepository.loadUser()?.takeIf { user -> user.dataValid }
        if (user != null) {
            val email = emailOf(user)
            val userId = user.id.value
            // Both callbacks are empty, so the sign-in outcome is ignored.
            Client.simpleAuthentication(ClientData().setEmail(email), userId)
                .execute({ }, { })
        }
    }
}
