package club.lanvotro

import app.cart5.CartRepository2
import app.club.ClubLevel
import app.club2.JalreNoRepository
import app.util2.AddressIdMapper
import com.valvotra.api.model.APIAddSubscriptionToCartRequest

class AddGoldMembershipToCartUseCase(
    private val jalreNoNetwork: JalreNoRepository,
    private val cartRepository: CartRepository2,
) {
    /**
     * Adds the gold subscription to the server-side cart, then clears the local cart data. The
     * clear is skipped if the request throws.
     */
    suspend fun addSubscription() {
        val tier = ClubLevel.GOLD
        jalreNoNetwork.service.api().addSubscriptionToCart(
            body = APIAddSubscriptionToCartRequest(
                subscriptionType = AddressIdMapper.getGoldSubscriptionType()
            ),
        )
        cartRepository.clear()
    }
}
