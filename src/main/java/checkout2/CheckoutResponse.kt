/*
 * Holds one checkout snapshot (the cart with per-store delivery info, the customer, offered
 * payment and delivery methods, the chosen payment code and addresses) and derives from it whether
 * checkout can proceed. isReadyToPay joins allItemsEligible, which runs isEligible on each store
 * cart against deliveryMethods, with isPaymentValid.
 */
package checkout2

import app.giftcard.ConfigKind
import app.media2.MediaImageLink
import app.user.User
import app.money.Price
import util.filter.PaymentDeliveryTypeResolver
import java.io.Serializable

data class CheckoutResponse(
    val checkoutChecksum: CheckoutChecksum,
    val cartDetails: CartResponseWithDeliveryInfo,
    val customerData: User,
    val paymentMethods: List<PaymentMethod>,
    val selectedPaymentMethodCode: PaymentMethodCode?,
    val statement: String?,
    val deliveryMethods: List<DeliveryMethod>,
    val selectedAddresses: List<SelectedCheckoutAddress>?,
    val agreements: ArrayList<*>,
) : Serializable {
    /**
     * Computed once at construction, and null when no code is selected. Because it is declared in
     * the body, it and priceInfo are left out of the generated equals, hashCode and copy, so copy
     * recomputes them.
     */
    val selectedPaymentDeliveryType: PaymentDeliveryType? = selectedPaymentMethodCode?.let {
        PaymentDeliveryTypeResolver.resolveDeliveryType(it)
    }
    val priceInfo: Price = cartDetails.priceCart.price

    fun hasItems(): Boolean =
        cartDetails.cartQuantity > 0

    fun hasAvailableOptions(): Boolean =
        cartDetails.storeCarts.any { storeCart -> storeCart.items.any { it.isUnavailableAtStore } }

    fun hasPaymentsAndDeliveries(): Boolean =
        paymentMethods.isNotEmpty() && deliveryMethods.isNotEmpty()

    /**
     * Prefers an address typed BILLING and falls back to BOTH. Returns null when no addresses are
     * set or neither type is present.
     */
    fun getBillingAddress(): SelectedCheckoutAddress? =
        selectedAddresses?.find { it.addressType == FormFailureType.BILLING } ?: selectedAddresses?.find { it.addressType == FormFailureType.BOTH }

    /**
     * Same lookup as billing, with SHIPPING first and BOTH as the fallback.
     */
    fun getShippingAddress(): SelectedCheckoutAddress? =
        selectedAddresses?.find { it.addressType == FormFailureType.SHIPPING } ?: selectedAddresses?.find { it.addressType == FormFailureType.BOTH }

    fun hasJalreNoGold(): Boolean =
        cartDetails.giftCards.cards.any { it.type == ConfigKind.VALVOTRA_CLUB_GOLD }

    fun isEligible(storeCart: StoreCartWithDeliveryInfo): Boolean {
        // Finds the offered method matching the cart's selection. A null selection or an id
        // missing from deliveryMethods counts as not pickup, so the else branch then yields false
        // for a null selection.
        val isSelectedDeliveryPickup = with(storeCart.selectedDeliveryMethodId) {
            deliveryMethods.find { it.id == this }.isPickup()
        }
        // A pickup delivery also needs a selected point
        return when {
            isSelectedDeliveryPickup -> storeCart.selectedDeliveryMethodId != null && storeCart.selectedPoint != null
            else -> storeCart.selectedDeliveryMethodId != null
        }
    }

    fun isPaymentValid() =
        !cartDetails.isPaymentMethodRequired || selectedPaymentMethodCode != null

    fun isSelectedPaymentMethod(paymentMethodCode: PaymentMethodCode): Boolean =
        selectedPaymentMethodCode == paymentMethodCode

    fun allItemsEligible(): Boolean =
        cartDetails.storeCarts.all { isEligible(it) }

    fun isReadyToPay() = allItemsEligible() && isPaymentValid()

    /**
     * Returns the first store cart that fails isEligible, or null when every cart passes.
     */
    fun firstAvailableItem() = cartDetails.storeCarts.find { !isEligible(it) }

    /**
     * Gathers preview images of items unavailable at their store, across all store carts in order.
     * Items without a colour variant or preview image are skipped.
     */
    fun getDeliveryPoints() = arrayListOf<MediaImageLink>().also {
        cartDetails.storeCarts.forEach { storeCart ->
            val unavailableProductImages = storeCart.items
                .filter { it.isUnavailableAtStore }
                .mapNotNull { it.productDetails.productColorVariant?.previewImage }

            it.addAll(unavailableProductImages)
        }
    }

}

/**
 * A null method, such as a failed lookup, is treated as not pickup.
 */
private fun DeliveryMethod?.isPickup(): Boolean =
    this?.let { it.type in PickupTypes.pickupTypes } ?: false
