package form

/** An agreement of a form, by its code, and whether it was accepted. */
data class FormAgreement(val code: String, val isAccepted: Boolean)
