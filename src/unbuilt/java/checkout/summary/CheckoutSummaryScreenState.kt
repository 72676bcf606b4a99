/*
 * Holds the checkout summary screen's state as an immutable snapshot built around a
 * CheckoutResponse, with optional payment extras, dialog, JalreNo state, banner and agreement
 * entity. The body properties are derived once from these inputs when an instance is built, so
 * each new instance, such as one from copy(), recomputes them. Only merchantName reads the
 * response again on each access.
 */
package checkout.summary

import app.banner.InfoBannerViewEntity
import app.checkout.state.CheckoutStateHelper
import app.jalreno.JalreNoState
import app.pricing.ProductId
import app.range.AdvertiserIdMapper
import app.ui.sheet.DialogConfig
import app.ui.util.SharedComponents
import app.user.AddressResult
import app.user.UserAddressId
import checkout2.CheckoutResponse
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.feature.checkout.checkout.CheckoutScreenNavResult
import com.valvotra.modivoapp.feature.checkout.summary.model.PaymentExtraData
import composable.JalreNoCashbackViewEntity

data class CheckoutSummaryScreenState(
    val showInfoAboutMerchant: Boolean,
    val checkoutResponse: CheckoutResponse,
    val paymentExtraData: PaymentExtraData?,
    val dutySectionExpanded: Boolean = false,
    val paymentToProcess: SharedComponents? = null,
    val dialogState: DialogConfig? = null,
    val jalreNoState: JalreNoState? = null,
    val infoBannerViewEntity: InfoBannerViewEntity? = null,
    val goldSubscriptionAgreementViewEntity: GoldSubscriptionAgreementViewEntity = GoldSubscriptionAgreementViewEntity(
        checked = false,
        errorMessage = null,
        AdvertiserIdMapper.empty()
    )
) {
    /**
     * Wraps the response and payment extras as the summary result returned through navigation.
     */
    val navigationResult = NavigationResult(
        CheckoutScreenNavResult.CheckoutSummaryNavResult(
            checkoutResponse,
            paymentExtraData,
        )
    )
    val paymentMethodState = checkoutResponse.cartDetails
            .cart
            .jalreNoGoldCashback
            ?.takeIf {
                // Cashback is shown only when the cart enables it and the JalreNo state reports
                // gold; a null jalreNoState gives null.
                it.enabled && jalreNoState?.isGold == true
            }?.let {
                JalreNoCashbackViewEntity(
                    it.amount,
                    jalreNoState,
                )
            }
    val paymentInfo: ProductId? = jalreNoState?.productId
    val jalreNoActive: Boolean = jalreNoState?.isActive == true
    val isPaymentRequired: Boolean = CheckoutStateHelper.hasMatchingItem(checkoutResponse, paymentInfo)
    /**
     * True when payment is required or the response carries a non-empty statement.
     */
    val hasErrorMessage: Boolean = isPaymentRequired || checkoutResponse.statement.isNullOrEmpty().not()
    val merchantName get() = checkoutResponse.cartDetails.cart.discount?.couponCode

    /**
     * Returns the first customer address whose id value equals the given one; a null id or no
     * match gives null.
     */
    fun findMatchingItem(userAddressId: UserAddressId?): AddressResult? {
        return userAddressId?.let {
            checkoutResponse.customerData.addresses.firstOrNull { address ->
                address.id.value == userAddressId.value
            }
        }
    }
}
