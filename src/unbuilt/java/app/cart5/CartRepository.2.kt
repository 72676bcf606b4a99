package app.cart5

import app.cart4.CartResponse
import app.cms2.CmsPageLayoutData
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import app.logging.Logger2
import app.data.repository.CartQuantityPreference
import app.data.repository.UserCache
import cart.analytics.CartEventPublisher

class CartRepository(
    val cartNetwork: CartNetwork,
    val cartQuantityRepository: CartQuantityPreference,
    val cartStatusTracker: CartEventPublisher,
    val userRepository: UserCache
) {
    var fresh = false
    var cachedResponse: CartResponse? = null
    var cachedCart: CmsPageLayoutData? = null
    var lastFetched: Date? = null
    val scope = Mutex()
    val quantityFlow = MutableStateFlow(0)

    var isIdle: Boolean = true

    /**
     * Falls back to "guest" when there is no user or no id.
     */
    suspend fun fetchUserName() = userRepository.loadUser()?.id?.value ?: "guest"

    suspend fun <T> runInScope(block: suspend () -> T?): T? {
        return withContext(Dispatchers.IO) {
            MutexCartAction(this@CartRepository, true, block).invoke()
        }
    }

    fun clear() {
        fresh = false
        cachedResponse = null
        cachedCart = null
        lastFetched = null
        cartStatusTracker.lastEvent = null
    }

    suspend fun observeCartQuantity(force: Boolean, block: FlowCollector<Int>) {
        // A refresh runs only on a forced call while nothing else has cleared isIdle; it is never
        // set back to true here, so later calls skip it.
        val idleBefore = isIdle && force
        if (idleBefore) {
            // A failed refresh is logged and collection still starts, so observers see the current
            // quantity.
            try {
                isIdle = false
                val refresh = RefreshCartFunction(this, true)
                withContext(Dispatchers.IO) {
                    MutexCartAction(this@CartRepository, false, { refresh() }).invoke()
                }
            } catch (e: Throwable) {
                val msg = "CartRepository observeCartQuantity: refresh failed!"
                Logger2.log(4, msg, e)
            }
        }
        // This suspends for as long as the caller keeps collecting.
        quantityFlow.collect(block)
    }

    fun updateQuantity(quantity: Int) {
        // The flow changes at once; the write to storage runs later on IO and may fail silently.
        quantityFlow.value = quantity
        isIdle = false
        GlobalScope.launch(Dispatchers.IO) {
            DelayedQuantityUpdater(this@CartRepository, quantity).update()
        }
    }
}
