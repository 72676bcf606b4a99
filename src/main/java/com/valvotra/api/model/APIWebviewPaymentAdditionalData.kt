/*
 * Moshi model for webview payment data: a redirect URL, a continue URL, and success and error
 * regex patterns kept as unparsed strings.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIWebviewPaymentAdditionalData(
    @Json(name = "redirectUrl") val redirectUrl: String,
    @Json(name = "continueUrl") val continueUrl: String,
    @Json(name = "successRegex") val successRegex: String,
    @Json(name = "errorRegex") val errorRegex: String
)
