/*
 * Pairs a form failure type with its form error as a save-address result, and toString prints
 * both.
 */
package checkout2

import app.form.validation.FormError

data class AddressFormFailure(
    val type: FormFailureType,
    val formError: FormError,
) : SaveAddressResult() {
    override fun toString(): String = "FormFailure(type=$type, formError=$formError)"
}
