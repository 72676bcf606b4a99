/*
 * Routes a checkout response to the next address or checkout step and tracks checkout analytics.
 * The first branch runs when no selected address has invalid fields. It goes on to checkout only
 * when shipping and billing are both flagged; otherwise it asks for an address choice or opens the
 * address form. In the other branch, each invalid address is matched by id to the customer's saved
 * addresses and handed back for correction. If nothing matches, no navigation happens.
 */
package app.cart3

import analytics.mapping.toGenericBeginCheckoutEvent
import analytics.mapping.toPaymentEvent
import analytics.mapping.toShippingEvent
import analytics.tracking.AnalyticsTracker
import checkout2.AddressWithInvalidFields
import checkout2.CheckoutResponse
import checkout2.FormFailureType

fun CartViewModel.updateAddresses(
    checkoutResponse: CheckoutResponse
) {
    when {
        // A null selectedAddresses list also lands here, because the comparison with true treats
        // null as not-true. With a null list, neither flag is set, so the else path below runs.
        checkoutResponse.selectedAddresses?.any { it.invalidFields.isNotEmpty() } != true -> {
            var isShippingInvalid = false
            var isBillingInvalid = false
            // A SHIPPING address together with a BILLING address sets both flags, and so does a
            // single BOTH address. Any other type sets neither flag.
            checkoutResponse.selectedAddresses?.forEach {
                when (it.type) {
                    FormFailureType.SHIPPING -> isShippingInvalid = true
                    FormFailureType.BILLING -> isBillingInvalid = true
                    FormFailureType.BOTH -> {
                        isShippingInvalid = true
                        isBillingInvalid = true
                    }
                    else -> {}
                }
            }
            if (isShippingInvalid && isBillingInvalid) {
                AnalyticsTracker.tracker.track(checkoutResponse.toGenericBeginCheckoutEvent())
                // One shipping event is tracked per store whose productPromoBadges is non-null.
                // Stores for which toShippingEvent returns null are dropped.
                checkoutResponse.cart.stores
                    .filter { it.productPromoBadges != null }
                    .mapNotNull {
                        it.store.id.toShippingEvent(
                            checkoutResponse,
                            isSelected = true
                        )
                    }
                    .forEach {
                        AnalyticsTracker.tracker.track(it)
                    }
                // The payment event is tracked only when the response is ready to pay, and always
                // before navigation.
                if (checkoutResponse.isReadyToPay()) {
                    AnalyticsTracker.tracker.track(checkoutResponse.toPaymentEvent(selected = true))
                }
                appNavigator.updateCheckout(checkoutResponse)
            } else {
                when {
                    // With saved addresses, the failure type names whichever address is missing.
                    // For example, a present shipping address with no billing address gives
                    // BILLING. It is BOTH when both addresses or neither are present. With no
                    // saved addresses, the empty address form opens instead.
                    checkoutResponse.customerData.ads.isNotEmpty() -> {
                        appNavigator.updateAddressType(
                            when {
                                checkoutResponse.getShippingAddress() == null && checkoutResponse.getBillingAddress() == null -> FormFailureType.BOTH
                                checkoutResponse.getBillingAddress() == null -> FormFailureType.BILLING
                                checkoutResponse.getShippingAddress() == null -> FormFailureType.SHIPPING
                                else -> FormFailureType.BOTH
                            }, checkoutResponse.customerData.ads
                        )
                    }
                    else -> appNavigator.openAddressForm()
                }
            }
        }
        else -> checkoutResponse.customerData
            .run {
                // Only selected addresses with invalid fields are passed on, matched to the customer's addresses
                checkoutResponse.selectedAddresses
                    ?.mapNotNull { address ->
                        (if (address.invalidFields.isNotEmpty()) ads else null)
                            ?.find { it.id == address.addressId }
                            ?.let { AddressWithInvalidFields(it, address.invalidFields) }
                    }
                    .orEmpty()
                    .takeIf { it.isNotEmpty() }
                    ?.let { appNavigator.updateAddresses(it) }
            }
    }
}
