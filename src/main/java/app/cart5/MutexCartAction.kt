/*
 * Runs one cart call under the repository's shared Mutex and writes the reply into its cache,
 * quantity flow and event publisher. The user name is read before waiting for the lock and again
 * inside it. If the two differ, the call is dropped with UserIdChangedException, so a reply is
 * never cached for a different user.
 */
package app.cart5

import app.cart4.CartResponse
import app.errors2.UserIdChangedException
import java.util.Date
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock

class MutexCartAction(
    private val outerRepository: CartRepository,
    private val forceRefresh: Boolean,
    private val action: suspend () -> CartResponse
) {
    suspend operator fun invoke(scope: CoroutineScope): CartResponse {
        val beforeAccessUserName = outerRepository.fetchUserName()
        val mutex = outerRepository.scope
        mutex.withLock {
            scope.ensureActive()
            val newUserName = outerRepository.fetchUserName()
            if (beforeAccessUserName != newUserName) {
                throw UserIdChangedException(beforeAccessUserName, newUserName)
            }
            if (forceRefresh) outerRepository.lastFetched = null
            val result: CartResponse = action()
            outerRepository.updateQuantity(result.cartQuantity)
            outerRepository.lastFetched = Date()
            outerRepository.cachedResponse = result
            // A reply without an empty-cart page keeps the one cached before.
            outerRepository.cachedCart = result.emptyCartCmsPage ?: outerRepository.cachedCart
            outerRepository.cartStatusTracker.publish(result)
            return result
        }
    }
}
