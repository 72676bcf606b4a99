package pl.jaltavik.checkout.presentation.payment.payu

import com.payu.android.front.sdk.payment_library_core_android.events.PaymentAuthorization
import java.io.Serializable

/**
 * What [PaymentActivity] takes under its "paymentConfiguration" extra: the kind of PayU
 * authorization, the address the shop continues at and the payment page to open.
 */
data class PaymentConfiguration(
    val authorizationType: PaymentAuthorization,
    val continueUrl: String,
    val link: String,
) : Serializable
