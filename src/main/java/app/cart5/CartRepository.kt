/*
 * Holds the cart's network calls and the shared cart state built from their replies. CartNetwork
 * turns each cart operation into an API request through HttpClientHolder and maps the reply to a
 * CartResponse. CartRepository keeps the cached reply, the cached empty-cart page, the fetch time
 * and a quantity StateFlow. runInScope and observeCartQuantity hand a call to MutexCartAction,
 * which runs it under the Mutex held in scope and writes the reply back into this state.
 */
package app.cart5

import app.cart2.CartItemId
import app.cart4.AddItemToCartData
import app.cart4.CartResponse
import app.cart4.ChangeCartItemSizeData
import app.cms2.CmsPageLayoutData
import app.data.repository.CartQuantityPreference
import app.data.repository.UserCache
import app.filters.toCartItemId
import app.logging.LogDispatcher
import app.network.HttpClientHolder
import cart.analytics.CartEventPublisher
import com.valvotra.api.model.APIAddCouponCodeCartRequest
import com.valvotra.api.model.APICouponCode
import com.valvotra.api.model.APIProductOfferId
import com.valvotra.api.model.APIProductSku
import com.valvotra.api.model.APIUpdateQuantityItemCartRequest
import com.valvotra.api.model.APIUpdateSizeItemCartRequest
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Cart repository performing all network calls.
 */
class CartNetwork(
    val cartService: HttpClientHolder
) {
    suspend fun addCouponCode(couponCode: String): CartResponse {
        val request = APIAddCouponCodeCartRequest(APICouponCode(couponCode))
        return cartService.cartApi().addCouponCode(request).map()
    }

    suspend fun addItem(item: AddItemToCartData): CartResponse {
        val request = item.toAddItemCartRequest()
        return cartService.cartApi().addItem(request).map()
    }

    suspend fun updateQuantity(cartItemId: CartItemId, quantity: Int): CartResponse {
        val itemId = cartItemId.toCartItemId()
        val requestBody = APIUpdateQuantityItemCartRequest(quantity)
        return cartService.cartApi().updateItemQuantity(itemId, requestBody).map()
    }

    suspend fun updateSize(update: ChangeCartItemSizeData): CartResponse {
        val cartItemId = update.cartItemId.toCartItemId()
        // The request carries every field of the update, and the item quantity is sent along with
        // the new size.
        val body = APIUpdateSizeItemCartRequest(
            update.id.toProductId(),
            APIProductSku(update.sku.value),
            update.storeId.toStoreId(),
            APIProductOfferId(update.offerId.value),
            update.itemQuantity
        )
        return cartService.cartApi().updateItemSize(cartItemId, body).map()
    }

    suspend fun removeCouponCode(): CartResponse {
        return cartService.cartApi().removeCouponCode().map()
    }

    suspend fun getCart(): CartResponse {
        return cartService.cartApi().getCart().map()
    }

    /**
     * This calls the move-to-favourites endpoint; deleteItem below is the call that hits the API's
     * removeItem endpoint.
     */
    suspend fun removeItem(cartItemId: CartItemId): CartResponse {
        return cartService
            .cartApi()
            .moveItemToFavourites(cartItemId.toCartItemId())
            .map()
    }

    suspend fun deleteItem(cartItemId: CartItemId): CartResponse {
        return cartService
            .cartApi()
            .removeItem(cartItemId.toCartItemId())
            .map()
    }
}

/** The name most callers outside the cart package give CartRepository. */
typealias CartRepository2 = CartRepository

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
    /**
     * This is the Mutex that MutexCartAction locks, so calls routed through it run one at a time.
     */
    val scope = Mutex()
    /**
     * Holds the last known item count, starting at 0; updateQuantity sets it from each reply and
     * observeCartQuantity collectors receive it.
     */
    val quantityFlow = MutableStateFlow(0)

    var isIdle: Boolean = true

    /**
     * Falls back to "guest" when no user or id is loaded, so MutexCartAction's before/after
     * comparison also works without a signed-in user.
     */
    suspend fun fetchUserName() = userRepository.loadUser()?.id?.value ?: "guest"

    /**
     * Runs on Dispatchers.IO with forceRefresh true, so lastFetched is nulled before the block
     * runs and then reset once the reply is cached.
     */
    suspend fun runInScope(block: suspend () -> CartResponse): CartResponse {
        return withContext(Dispatchers.IO) {
            MutexCartAction(this@CartRepository, true, block).invoke(this)
        }
    }

    /**
     * Resets the cached state and the publisher's last event, but leaves quantityFlow and isIdle
     * as they are.
     */
    fun clear() {
        fresh = false
        cachedResponse = null
        cachedCart = null
        lastFetched = null
        cartStatusTracker.lastEvent = null
    }

    suspend fun observeCartQuantity(force: Boolean, block: FlowCollector<Int>) {
        // A refresh runs on a forced call, or on the first call while nothing else has cleared
        // isIdle; it is never set back to true here, so later unforced calls skip it.
        val idleBefore = isIdle || force
        if (idleBefore) {
            try {
                isIdle = false
                // forceRefresh is false here, so lastFetched keeps its value while the refresh
                // runs.
                val refresh = RefreshCartFunction(this, true)
                withContext(Dispatchers.IO) {
                    MutexCartAction(this@CartRepository, false, { refresh() }).invoke(this)
                }
            } catch (e: Throwable) {
                val msg = "CartRepository observeCartQuantity: refresh failed!"
                LogDispatcher.log(4, msg, e)
            }
        }
        // This suspends for as long as the collector runs, since a StateFlow never completes.
        quantityFlow.collect(block)
    }

    /**
     * Publishes the quantity at once, then starts DelayedQuantityUpdater in GlobalScope, which is
     * not tied to the caller. Clearing isIdle makes later unforced observeCartQuantity calls skip
     * their refresh.
     */
    fun updateQuantity(quantity: Int) {
        quantityFlow.value = quantity
        isIdle = false
        GlobalScope.launch(Dispatchers.IO) {
            DelayedQuantityUpdater(this@CartRepository, quantity).update()
        }
    }
}
