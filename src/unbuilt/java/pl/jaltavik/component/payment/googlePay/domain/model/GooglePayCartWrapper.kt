package pl.jaltavik.component.payment.googlePay.domain.model

import com.ixlera.sdk.g90

/**
 * Internal form of the cart, with currency already resolved to g90.
 */
internal class GooglePayCartWrapper(
    val price: Int, val currency: g90
)
