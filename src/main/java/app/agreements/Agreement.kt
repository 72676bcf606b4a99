package app.agreements

import app.user.AcceptedAgreementId

/**
 * One agreement a screen shows: its id, whether it is a checkbox or a radio, its state, whether it
 * must be accepted and its text.
 */
data class Agreement(
    val id: AcceptedAgreementId,
    val isRadio: Boolean,
    val isAccepted: Boolean?,
    val isRequired: Boolean,
    val content: String,
    val analyticsLabel: String?,
)
