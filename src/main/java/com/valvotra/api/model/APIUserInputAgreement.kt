/*
 * Moshi model pairing an agreement id with whether the user accepted it.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIUserInputAgreement(
    @Json(name = "agreementId") val agreementId: APIAgreementId,
    @Json(name = "isAccepted") val isAccepted: Boolean
)
