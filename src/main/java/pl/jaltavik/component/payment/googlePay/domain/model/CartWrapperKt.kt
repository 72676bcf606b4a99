/*
 * Turns a public cart into the internal Google Pay form, resolving its currency string with
 * Currency.valueOf.
 */
package pl.jaltavik.component.payment.googlePay.domain.model

import com.payu.android.front.sdk.payment_library_google_pay_module.model.Currency

internal fun CartWrapper.toGooglePay(): GooglePayCartWrapper =
    GooglePayCartWrapper(price = price, currency = Currency.valueOf(currency))
