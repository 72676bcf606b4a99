/*
 * Suspends until the token storage's data flow, passed through xt.o with 11, emits a value, then
 * returns that first value.
 */
package pl.jaltavik.data.refreshtoken

import com.ixlera.sdk.xt
import kotlinx.coroutines.flow.first
import pl.jaltavik.data.model.auth.UserToken

internal class DataStoreRefreshTokenBlock(private val outerHandler: UnauthorizedResponseHandler) {
    suspend operator fun invoke(): UserToken {
        // first() stops collecting after one value, and throws NoSuchElementException if the flow
        // completes without emitting.
        return xt.o(outerHandler.userTokenStorage.a.data, 11).first()
    }
}
