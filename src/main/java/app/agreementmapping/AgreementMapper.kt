package app.agreementmapping

import app.agreements.Agreement
import app.user.AcceptedAgreementId
import com.valvotra.api.model.APIAgreementDetails
import com.valvotra.api.model.APIAgreementInputType

/**
 * Hidden agreements and input types this version does not know are not shown: they map to null.
 */
fun APIAgreementDetails.toAgreement(): Agreement? = when (inputType) {
    APIAgreementInputType.CHECKBOX, APIAgreementInputType.RADIO -> Agreement(
        id = AcceptedAgreementId(agreementId.value),
        name = content,
        marketingConfirmation = isAccepted,
        isRequired = isRequired,
        analyticsLabel = analyticsLabel?.value,
    )
    APIAgreementInputType.HIDDEN, APIAgreementInputType.UNKNOWN_TYPE -> null
}
