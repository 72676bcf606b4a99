package com.valvotra.api.model

import ud0.k_2

/**
 * isAccepted is nullable apart from isRequired, so a missing value stays distinct from false.
 */
data class APIAgreementDetails(
    @k_2(name = "agreementId") val agreementId: APIAgreementId,
    @k_2(name = "inputType") val inputType: APIAgreementInputType,
    @k_2(name = "isAccepted") val isAccepted: Boolean?,
    @k_2(name = "isRequired") val isRequired: Boolean,
    @k_2(name = "content") val content: String,
    @k_2(name = "analyticsLabel") val analyticsLabel: APIAnalyticsLabel?
)
