package pl.jaltavik.component.payment.googlePay.domain.model

import com.ixlera.sdk.g90

/**
 * valueOf throws IllegalArgumentException when currency does not match a constant name exactly,
 * case included.
 */
internal fun CartWrapper.toGooglePay(): GooglePayCartWrapper =
    GooglePayCartWrapper(price = price, currency = g90.valueOf(currency))
