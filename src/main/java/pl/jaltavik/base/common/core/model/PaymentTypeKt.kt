/*
 * Looks up a PaymentType by its code, using an exact, case-sensitive match, and returns null when
 * nothing matches.
 */
@file:JvmName("PaymentTypeKt")

package pl.jaltavik.base.common.core.model

fun String.toPaymentType(): PaymentType? {
    return PaymentType.values().find { paymentType ->
        paymentType.code == this
    }
}
