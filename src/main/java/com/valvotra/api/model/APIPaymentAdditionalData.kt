/*
 * Closed set of payment extra-data shapes: Other and PayuCard each wrap their own data, while
 * UnknownType carries none.
 */
package com.valvotra.api.model

sealed class APIPaymentAdditionalData {
    object UnknownType : APIPaymentAdditionalData()
    data class Other(val value: APIOtherPaymentAdditionalData) : APIPaymentAdditionalData()
    data class PayuCard(val value: APIPayUCardAdditionalData) : APIPaymentAdditionalData()
}
