package login2

import formvalidation.FormError
import formvalidation.ValidationItem
import formvalidation.ValidationItemType

data class FormErrorFailure(
    val formError: FormError
) : FormValidationResult() {
    /**
     * Holds the first message of the first PASSWORD item. It is null when there is no such item or
     * that item has no values.
     */
    val passwordError: String? =
        formError.items.find { (key) -> key == ValidationItemType.PASSWORD }?.values?.firstOrNull()

    /**
     * Keeps AGREEMENT items whose target id is in the given list. Items without a target are
     * always dropped.
     */
    fun filterAgreementErrors(formAgreementsIds: ArrayList<*>): ArrayList<ValidationItem> =
        formError.items.filter { it.type == ValidationItemType.AGREEMENT && it.target?.let { target -> formAgreementsIds.contains(target.id) } == true }
            .let { ArrayList(it) }

    /**
     * Joins every message with "|", e.g. ["a","b"] and ["c"] give "a|b|c". Gives an empty string
     * when there are no items.
     */
    fun getErrorMessages(): String = formError.items.flatMap { it.values }.joinToString("|")

    override fun toString(): String = "FormFailure(formError=$formError)"
}
