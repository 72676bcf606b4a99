package agreements

import java.io.Serializable

/**
 * One consent the user is asked for (as the BFF's agreement details give it); [isAccepted] is
 * null when the server does not know the user's answer yet.
 */
data class Agreement(
    val type: AgreementInputType,
    val agreementId: AgreementId,
    val isAccepted: Boolean?,
    val isRequired: Boolean,
    val content: String,
    val analyticsLabel: AgreementAnalyticsLabel?,
) : Serializable
