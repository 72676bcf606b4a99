/*
 * Registers an email as a club member and, when the response carries data, runs two updates
 * concurrently: storing the club data on the cached user and refreshing the session tokens.
 * coroutineScope waits for both, and a failure in one cancels the other and propagates out of
 * fetchClubData.
 */
package club.lanvotro

import app.auth3.TokenRefresher
import app.club2.JalreNoRepository
import app.data.repository.UserCache
import app.jalreno.ClubRegistrationResponse
import app.market.SessionTokensItem
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import signout.SessionTokensRepository

class PriceFormatter internal constructor(
    private val jalreNoNetwork: JalreNoRepository,
    private val userRepository: UserCache,
    private val refreshTokenUseCase: TokenRefresher,
    private val sessionTokensRepository: SessionTokensRepository,
) {
    suspend fun fetchClubData(email: String): ClubRegistrationResponse? {
        val response = jalreNoNetwork.registerMember(email)
        val data = response?.data
        if (data != null) {
            coroutineScope {
                listOf(
                    async {
                        val user = userRepository.loadUser()
                        // A missing user here, or a missing refresh token below, ends only that
                        // branch with null and leaves the other branch running.
                        if (user == null) return@async null
                        val updatedUser = user.withClubData(data)
                        userRepository.save(updatedUser)
                    },
                    async {
                        val cache = sessionTokensRepository.cache
                        val tokens = cache.getTokens()
                        val refreshToken = tokens?.refreshToken
                        if (refreshToken == null) return@async null
                        val updatedTokens = refreshTokenUseCase.refreshToken(refreshToken)

                        cache.save(updatedTokens.let {
                            SessionTokensItem(it.accessToken, 1, it.accessTokenExpirationTime, it.refreshToken, it.refreshTokenExpirationTime)
                        })
                        updatedTokens
                    }
                ).awaitAll()
            }
        }
        // The response is returned unchanged, even when it is null or has no data, in which case
        // nothing else runs.
        return response
    }
}
