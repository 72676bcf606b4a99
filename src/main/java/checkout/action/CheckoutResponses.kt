/*
 * Returns true only when this response's selected payment method code is non-null and differs from
 * the previous response's.
 */
package checkout.action

import checkout2.CheckoutResponse

fun CheckoutResponse.hasChangedSelection(
    previousCheckoutResponse: CheckoutResponse
) = selectedPaymentMethodCode != null &&
        selectedPaymentMethodCode !=
        previousCheckoutResponse.selectedPaymentMethodCode
