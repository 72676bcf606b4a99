package pl.jaltavik.data.apollo

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import pl.jaltavik.data.model.auth.UserToken
import pl.jaltavik.data.proto.AuthDataStore

internal class ApolloRequestBuilder {

    /**
     * Blocks the calling thread, so calling this on the main thread can freeze it while the store
     * has no token yet.
     */
    fun buildRequest(userTokenStore: AuthDataStore): UserToken {
        // Blocks until the store emits its first user token
        val token = runBlocking { userTokenStore.userTokens().first() }
        return token
    }
}
