package preferences

import pl.jaltavik.base.common.core.model.User

/** The signed-in customer's own data, as the user repository keeps it next to the token. */
interface UserJwtRepository {
    /** The customer from the server, kept as the cached user. */
    suspend fun getUser(): User

    /** The cached user's e-mail. */
    suspend fun getUserEmail(): String
}
