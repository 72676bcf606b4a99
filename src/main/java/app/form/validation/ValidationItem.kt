/*
 * Lists the error texts for one form field, optionally narrowed by a ValidationTarget, with
 * content-based equality and hashing.
 */
package app.form.validation

import java.io.Serializable

class ValidationItem(
    val field: FieldName,
    val errors: List<String>,
    val fieldExtraId: ValidationTarget?,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidationItem) return false
        // field is compared by reference with ===, while errors and fieldExtraId use equals; a
        // null fieldExtraId matches only another null.
        return field === other.field && errors == other.errors && fieldExtraId == other.fieldExtraId
    }

    override fun hashCode(): Int {
        val result = (field.hashCode() * 31 + errors.hashCode()) * 31
        return result + (fieldExtraId?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "FieldError(field=$field, errors=$errors, fieldExtraId=$fieldExtraId)"
}
