package account

import pl.jaltavik.base.common.core.model.UserName

/** The signed-in customer as the app keeps it. */
interface UserRepository {
    suspend fun getUserName(): UserName
}
