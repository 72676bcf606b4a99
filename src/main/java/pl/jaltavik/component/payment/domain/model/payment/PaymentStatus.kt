/*
 * Lists payment states, each holding a string resource ID that supplies the text displayed for
 * that state.
 */
package pl.jaltavik.component.payment.domain.model.payment

import androidx.annotation.StringRes
import pl.jaltavik.eobuwieapp.R

/**
 * messageRes is only an ID and must be resolved through Android resources before display.
 */
enum class PaymentStatus(@StringRes val messageRes: Int) {
    PROCESSING(R.string.checkout_order_summary_payment_status_processing),
    PAID(R.string.checkout_order_summary_payment_status_paid),
    PAYMENT_ON_DELIVERY(R.string.checkout_order_summary_payment_status_on_delivery),
    WAITING_FOR_PAYMENT(R.string.checkout_order_summary_payment_status_waiting),
    LOADING(R.string.checkout_order_summary_payment_status_loading_label)
}
