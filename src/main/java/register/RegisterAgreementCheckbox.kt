/*
 * Holds one agreement checkbox's text, checked and required flags, optional error message and
 * analytics label.
 */
package register

import com.valvotra.thesign.resources.Label

data class RegisterAgreementCheckbox(
    val agreementId: String,
    val text: Label,
    val checked: Boolean,
    val isRequired: Boolean,
    val errorMessage: Label?,
    val analyticsLabel: String?
)
