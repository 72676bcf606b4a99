/*
 * One agreement checkbox's state; a non-null errorMessage disables the subscribe button in
 * ProductAvailabilityNotifyScreenState.
 */
package app.notify.availability

import com.valvotra.thesign.resources.Label

data class NotificationAgreementCheckbox(
    val agreementId: String,
    val text: Label,
    val checked: Boolean,
    val isRequired: Boolean,
    val errorMessage: Label?,
    val analyticsLabel: String?,
)
