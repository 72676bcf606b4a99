/*
 * Wraps a FormError as a validation failure and answers questions about its field errors: the
 * first password message, the matching agreement errors, and all messages joined into one string.
 */
package login2

import app.form.validation.FieldName as ValidationItemType
import app.form.validation.FormError
import app.form.validation.ValidationItem

data class FormErrorFailure(
    val formError: FormError
) : FormValidationResult() {
    /**
     * Computed once at construction. It is null if there is no password entry or if that entry has
     * no messages.
     */
    val passwordError: String? =
        formError.fieldErrors.find { it.field == ValidationItemType.PASSWORD }?.errors?.firstOrNull()

    /**
     * An agreement error is dropped when its extra id is null.
     */
    fun filterAgreementErrors(formAgreementsIds: ArrayList<*>): ArrayList<ValidationItem> =
        formError.fieldErrors.filter { it.field == ValidationItemType.AGREEMENT && it.fieldExtraId?.let { target -> formAgreementsIds.contains(target.value) } == true }
            .let { ArrayList(it) }

    /**
     * All messages from all fields are joined with "|". No errors gives an empty string.
     */
    fun getErrorMessages(): String = formError.fieldErrors.flatMap { it.errors }.joinToString("|")

    override fun toString(): String = "FormFailure(formError=$formError)"
}
