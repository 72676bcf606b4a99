/*
 * Carries a form validation error as a Placeholder variant.
 */
package checkout2

import app.form.validation.FormError

data class FormFailure(
    val formError: FormError,
) : Placeholder()
