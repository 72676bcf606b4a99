/*
 * Activates a subscription gift card through the club API, then refreshes the user and resets the
 * funds status, in that order. A failing activation throws before either follow-up runs.
 */
package club.lanvotro

import app.auth2.UserSessionRefresher
import app.club2.JalreNoRepository
import app.jalreno.ClubStatus
import com.valvotra.api.model.APIActivateSubscriptionRequest
import com.valvotra.api.model.APISubscriptionGiftCardNumber
import com.valvotra.api.model.APISubscriptionGiftCardPin

class AnalyticsTracker (
    private val jalreNoNetwork: JalreNoRepository,
    private val getCurrentUserUseCase: UserSessionRefresher,
    private val clearJalreNoAvailableFundsStatusUseCase: FundsStatusResetter,
) {
    suspend fun activateGiftCard(cardNumber: String, cardPin: String) {
        this.jalreNoNetwork.jalreNoService.clubApi().activateSubscription(
            body = APIActivateSubscriptionRequest(
                cardNumber = APISubscriptionGiftCardNumber(cardNumber),
                cardPin = APISubscriptionGiftCardPin(cardPin)
            )
        )

        refreshGoldStatus()
        clearJalreNoAvailableFundsStatusUseCase.resetFundsStatus()
    }

    suspend fun refreshGoldStatus() {
        // Loads the user with clearCache true, and only when the result is not GOLD is a second
        // load with clearCache false made.
        val user = getCurrentUserUseCase(clearCache = true)
        if (user?.clubData?.type == ClubStatus.GOLD) return

        getCurrentUserUseCase(clearCache = false)
    }
}
