/*
 * Wraps a payment method code string in a distinct type and carries no Json annotation itself.
 */
package com.valvotra.api.model

data class APIPaymentMethodCode(val value: String)
