/*
 * Wraps a single string so a field error can carry an extra identifier; equality and hashing
 * follow that string alone.
 */
package app.form.validation

import java.io.Serializable

class ValidationTarget(
    val value: String
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidationTarget) return false
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "FieldErrorExtraId(value=$value)"
}
