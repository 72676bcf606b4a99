/*
 * Holds a form-level error: an optional title and message plus per-field ValidationItem entries.
 * Equality is by content, so two errors with the same data compare equal.
 */
package app.form.validation

import java.io.Serializable

class FormError(
    val title: String?,
    val message: String?,
    val fieldErrors: List<ValidationItem>,
) : Serializable {
    fun copyWithFieldErrors(fieldErrors: List<ValidationItem>): FormError {
        return FormError(this.title, this.message, fieldErrors = fieldErrors)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormError) return false
        return title == other.title && message == other.message && fieldErrors == other.fieldErrors
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        // With a null title and message the result is 0, so the hash equals
        // fieldErrors.hashCode(); an empty list gives 1.
        result = (result * 31 + (message?.hashCode() ?: 0)) * 31
        return fieldErrors.hashCode() + result
    }

    override fun toString(): String =
        "FormError(title=$title, message=$message, fieldErrors=$fieldErrors)"
}
