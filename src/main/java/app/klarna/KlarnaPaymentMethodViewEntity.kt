/*
 * Pairs a Klarna payment method with whether it is currently selected.
 */
package app.klarna

import checkout2.KlarnaPaymentMethod

data class KlarnaPaymentMethodViewEntity(
    val method: KlarnaPaymentMethod,
    val selected: Boolean,
)
