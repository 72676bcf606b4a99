/*
 * Adds a gold subscription to the cart through the club API, then clears the cart repository.
 */
package club.lanvotro

import app.cart5.CartRepository2
import app.club2.JalreNoRepository
import app.jalreno.ClubStatus
import com.valvotra.api.model.APIAddSubscriptionToCartRequest
import com.valvotra.api.model.APISubscriptionType

class AddGoldMembershipToCartUseCase(
    private val jalreNoNetwork: JalreNoRepository,
    private val cartRepository: CartRepository2,
) {
    suspend fun addSubscription() {
        val tier = ClubStatus.GOLD
        jalreNoNetwork.jalreNoService.clubApi().addSubscriptionToCart(
            body = APIAddSubscriptionToCartRequest(
                subscriptionType = APISubscriptionType.GOLD
            ),
        )
        // Runs only after the API call returns, so if the call throws, the cart repository is left
        // as it was.
        cartRepository.clear()
    }
}
