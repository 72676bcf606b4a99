/*
 * Reloads the market details and derives the merchant flag and market settings in state before
 * fetching and applying the cart. The optional callback runs after updateCart but before
 * handleCheckoutState. The response then goes to d_2.O.
 */
package app.cart3

suspend fun CartViewModel.updateMarketDetails(
    ignoreCache: Boolean,
    cartUpdated: (() -> Unit)?
) {
    // marketDetails is assigned first because the state copy below reads hasOnlyOneMerchant from
    // it.
    marketDetails = selectedMarketRepository.load()
    state.value = state.value.copy(
        showInfoAboutMerchant = !marketDetails.hasOnlyOneMerchant,
        marketSettings = kotlin.jvm.internal.q_2.a0(marketDetails)
    )
    val response = fetchCart(ignoreCache)
    updateCart(response)
    cartUpdated?.invoke()
    handleCheckoutState(response)
    com.bumptech.glide.d_2.O(response)
}
