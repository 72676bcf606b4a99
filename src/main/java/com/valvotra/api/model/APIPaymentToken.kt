/*
 * Wraps a payment token string in a distinct type and carries no Json annotations.
 */
package com.valvotra.api.model

data class APIPaymentToken(val value: String)
