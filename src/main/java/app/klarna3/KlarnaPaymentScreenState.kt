/*
 * Klarna payment screen inputs: method id, client token, redirect URL, load args and apply-button
 * flag.
 */
package app.klarna3

import checkout2.KlarnaMethodId

data class KlarnaPaymentScreenState(
    val showApplyButton: Boolean,
    val klarnaMethodId: KlarnaMethodId,
    val clientToken: String,
    val redirectUrl: String,
    val loadArgs: String,
)
