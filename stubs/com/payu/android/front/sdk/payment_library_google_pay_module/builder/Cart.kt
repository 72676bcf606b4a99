// Stand-in for the PayU payment SDK's Google Pay cart (not served here): the total in minor units
// of its currency, built the way the app's checkout builds it.
package com.payu.android.front.sdk.payment_library_google_pay_module.builder

import com.payu.android.front.sdk.payment_library_google_pay_module.model.Currency

class Cart private constructor(
    val totalPrice: Int,
    val currency: Currency,
) {
    class Builder {
        private var totalPrice: Int? = null
        private var currency: Currency? = null

        fun withTotalPrice(totalPrice: Int): Builder = apply { this.totalPrice = totalPrice }

        fun withCurrency(currency: Currency): Builder = apply { this.currency = currency }

        fun build(): Cart = Cart(
            requireNotNull(totalPrice) { "Cart needs a total price" },
            requireNotNull(currency) { "Cart needs a currency" },
        )
    }
}
