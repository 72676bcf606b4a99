/*
 * UI event carrying an agreement's id and its new checkbox state.
 */
package app.productavailability

data class OnAgreementCheckboxClick(
    val agreementId: String,
    val checked: Boolean
) : UiEvent()
