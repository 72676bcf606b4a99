/*
 * Four strings for a webview payment: redirect and continue URLs plus success and error regex
 * patterns.
 */
package checkout2

import java.io.Serializable

data class WebviewPaymentAdditionalData(
    val redirectUrl: String,
    val continueUrl: String,
    val successRegex: String,
    val errorRegex: String,
) : Serializable
