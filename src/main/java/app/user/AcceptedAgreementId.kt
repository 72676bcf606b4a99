package app.user

import java.io.Serializable

/**
 * Id of accepted agreement.
 */
data class AcceptedAgreementId(val value: String) : Serializable
