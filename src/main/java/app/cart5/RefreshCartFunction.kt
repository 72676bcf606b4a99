package app.cart5

import app.cart4.CartResponse
import java.util.Date

class RefreshCartFunction(
    val repository: CartRepository,
    val force: Boolean,
) {
    /**
     * Returns the cached response while it is fresh and under three minutes old, otherwise fetches
     * again; either way an absent empty-cart page falls back to cachedCart.
     */
    suspend operator fun invoke(): CartResponse {
        val cached = repository.cachedResponse
        val last = repository.lastFetched
        // A cached response is reused for three minutes unless a refresh is forced
        if (cached != null && last != null && repository.fresh && force.not() && last.time + 180000 >= Date().time) {
            val layout = cached.emptyCartCmsPage ?: repository.cachedCart
            return cached.copy(emptyCartCmsPage = layout)
        }
        // The cached reply is dropped before the call, so a failed getCart leaves nothing fresh to
        // reuse later; the cached empty-cart page stays for a reply without one.
        repository.fresh = false
        repository.cachedResponse = null
        repository.lastFetched = null
        val response: CartResponse = repository.cartNetwork.getCart()
        repository.fresh = true
        val layout = response.emptyCartCmsPage ?: repository.cachedCart
        return response.copy(emptyCartCmsPage = layout)
    }
}
