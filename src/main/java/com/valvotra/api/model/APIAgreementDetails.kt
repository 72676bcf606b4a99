/*
 * Moshi model for one agreement; isRequired is non-null, while isAccepted and analyticsLabel are
 * nullable.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIAgreementDetails(
    @Json(name = "agreementId") val agreementId: APIAgreementId,
    @Json(name = "inputType") val inputType: APIAgreementInputType,
    @Json(name = "isAccepted") val isAccepted: Boolean?,
    @Json(name = "isRequired") val isRequired: Boolean,
    @Json(name = "content") val content: String,
    @Json(name = "analyticsLabel") val analyticsLabel: APIAnalyticsLabel?
)
