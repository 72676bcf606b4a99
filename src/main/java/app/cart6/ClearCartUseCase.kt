/*
 * Runs a forced cart refresh through MutexCartAction on the IO dispatcher when the repository's
 * quantity is positive, otherwise marks the repository idle, and reports the outcome as a Result.
 */
package app.cart6

import app.cart5.CartRepository
import app.cart5.MutexCartAction
import app.cart5.RefreshCartFunction
import app.logging.LogCategory
import app.logging.LogDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearCartUseCase(
    private val cartRepository: CartRepository
) {
    suspend fun clearCart(): Result<Unit> {
        return try {
            // A zero or negative quantity counts as empty, so no network work starts.
            val isEmpty = cartRepository.quantityFlow.value <= 0
            if (!isEmpty) {
                cartRepository.isIdle = false
                withContext(Dispatchers.IO) {
                    MutexCartAction(
                        outerRepository = cartRepository,
                        forceRefresh = false,
                        action = { RefreshCartFunction(repository = cartRepository, force = true)() }
                    ).invoke(this)
                }
            } else {
                cartRepository.isIdle = true
            }
            Result.success(Unit)
        } catch (th: Throwable) {
            // Any Throwable is logged as an internal warning and returned as a failure rather than
            // rethrown.
            LogDispatcher.logWarning(th.message, th, LogCategory.INTERNAL)
            Result.failure(th)
        }
    }
}
