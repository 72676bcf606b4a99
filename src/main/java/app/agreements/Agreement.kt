package app.agreements

import app.user.AcceptedAgreementId

/**
 * One agreement a screen shows: its id, its text, whether the user has accepted it (null when the
 * server does not say), whether it must be accepted, and its analytics label.
 */
data class Agreement(
    val id: AcceptedAgreementId,
    val name: String,
    val marketingConfirmation: Boolean?,
    val isRequired: Boolean,
    val analyticsLabel: String?,
)
