/*
 * Google Pay UI state that pairs the checkout response with a Play services Task of any result
 * type; its method code is fixed and isSuccessful is always true.
 */
package app.payment2

import checkout2.CheckoutResponse
import checkout2.PaymentMethodCode
import com.google.android.gms.tasks.Task

internal data class GooglePay(
    override val checkoutResponse: CheckoutResponse,
    val paymentTask: Task<*>
) : PaymentUiStateBase() {
    override val paymentMethodCode: PaymentMethodCode
        get() = PaymentMethodCode.GOOGLE_PAY
    override val isSuccessful: Boolean
        get() = true
}
