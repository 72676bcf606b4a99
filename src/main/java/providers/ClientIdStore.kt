package providers

import app.data.repository.UserCache
import app.user.UserId

/**
 * The id of the signed-in client, null while signed out.
 */
class ClientIdStore(private val userCache: UserCache) {
    suspend operator fun invoke(): UserId? = userCache.loadUser()?.id
}
