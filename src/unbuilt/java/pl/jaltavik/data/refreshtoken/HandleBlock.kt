/*
 * Runs one refresh attempt under the handler's shared refreshMutex by passing the current token
 * string, the request id and false to tryToRefreshTokenAndRepeatRequest.
 */
package pl.jaltavik.data.refreshtoken

import kotlinx.coroutines.sync.withLock
import pl.jaltavik.data.model.auth.UserToken

internal class HandleBlock(
    private val outerHandler: UnauthorizedResponseHandler,
    private val currentToken: UserToken,
    private val requestId: String
) {
    suspend operator fun invoke(): UserToken {
        // Only one token refresh may run at a time
        outerHandler.refreshMutex.withLock {
            // withLock is inline, so this return leaves invoke directly, and the mutex is released
            // both on return and when an exception is thrown.
            return outerHandler.tryToRefreshTokenAndRepeatRequest(currentToken.token, requestId, false)
        }
    }
}
