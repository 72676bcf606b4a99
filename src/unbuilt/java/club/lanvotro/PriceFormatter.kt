package club.lanvotro

import app.auth3.TokenRefresher
import app.club2.JalreNoRepository
import app.data.repository.SessionTokensSaveAction
import app.data.repository.UserCache
import app.data.repository.UserSaveAction
import app.jalreno.JalreNoRegistrationResponse
import app.user.User
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import signout.SessionTokensRepository

class PriceFormatter(
    private val jalreNoNetwork: JalreNoRepository,
    private val userRepository: UserCache,
    private val refreshTokenUseCase: TokenRefresher,
    private val sessionTokensRepository: SessionTokensRepository,
) {
    /**
     * When registration returns data, saves the user with its club data and refreshes and stores
     * the session tokens, both at once. A null response or null data skips both steps.
     */
    suspend fun fetchClubData(email: String): JalreNoRegistrationResponse? {
        val response = jalreNoNetwork.registerMember(email)
        val data = response?.data
        if (data != null) {
            // If either task fails, coroutineScope cancels the other and rethrows, so the response
            // is not returned.
            coroutineScope {
                listOf(
                    async {
                        val user = userRepository.loadUser()
                        // With no stored user there is nothing to update.
                        if (user == null) return@async null
                        val updatedUser = User.withJalreNoData(user, data)
                        withContext(
                            userRepository.dispatcher,
                            UserSaveAction(repository = userRepository, user = updatedUser)
                        )
                    },
                    async {
                        val cache = sessionTokensRepository.cache
                        val tokens = cache.loadSessionTokens()
                        val refreshToken = tokens?.refreshToken
                        // With no stored refresh token, the tokens are left unchanged.
                        if (refreshToken == null) return@async null
                        val updatedTokens = refreshTokenUseCase.refreshToken(refreshToken)

                        withContext(
                            cache.dispatcher,
                            SessionTokensSaveAction(cache = cache, updatedTokens)
                        )
                        updatedTokens
                    }
                ).awaitAll()
            }
        }
        return response
    }
}
