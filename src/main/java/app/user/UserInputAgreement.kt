package app.user

/**
 * The user's answer to one agreement.
 */
data class UserInputAgreement(
    val agreementId: AcceptedAgreementId,
    val isAccepted: Boolean,
)
