package pl.jaltavik.component.payment.googlePay.domain.model

import com.payu.android.front.sdk.payment_library_google_pay_module.model.Currency

/**
 * Internal form of the cart, with currency already resolved to Currency.
 */
internal class GooglePayCartWrapper(
    val price: Int, val currency: Currency
)
