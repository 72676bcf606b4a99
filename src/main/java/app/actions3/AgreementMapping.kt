/*
 * Converts an API agreement's details into the app's Agreement. It maps the input type, wraps the
 * id and any analytics label, and copies acceptance, requirement and content.
 */
package app.actions3

import agreements.Agreement
import agreements.AgreementAnalyticsLabel
import agreements.AgreementId
import agreements.AgreementInputType
import com.valvotra.api.model.APIAgreementDetails
import com.valvotra.api.model.APIAgreementInputType

/**
 * Returns null for an unknown input type, so callers should drop such agreements rather than show
 * them.
 */
fun APIAgreementDetails.toAgreementModel(): Agreement? {
    return Agreement(
        type = when (this.inputType) {
            APIAgreementInputType.CHECKBOX -> AgreementInputType.CHECKBOX
            APIAgreementInputType.RADIO -> AgreementInputType.RADIO
            APIAgreementInputType.HIDDEN -> AgreementInputType.HIDDEN
            // This return leaves the whole function before Agreement is built, so an UNKNOWN_TYPE
            // agreement yields null, not an Agreement.
            APIAgreementInputType.UNKNOWN_TYPE -> {
                return null
            }
        },
        agreementId = AgreementId(
            agreementId = this.agreementId.value
        ),
        isAccepted = this.isAccepted,
        isRequired = this.isRequired,
        content = this.content,
        analyticsLabel = this.analyticsLabel?.let { AgreementAnalyticsLabel(it.value) }
    )
}
