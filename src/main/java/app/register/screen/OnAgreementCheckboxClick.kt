/*
 * Register screen event carrying an agreement's id and its new checked state.
 */
package app.register.screen

data class OnAgreementCheckboxClick(val agreementId: String, val checked: Boolean) : RegisterEvent()
