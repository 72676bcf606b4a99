/*
 * Implementers supply validate; validateNotRequired delegates to it by default, maxLength defaults
 * to 255, and regex matches one or more non-whitespace characters.
 */
package pl.jaltavik.base.common.core.model

interface Validator {
    fun validate(value: String?): ValidationResult

    fun validateNotRequired(value: String?): ValidationResult {
        return validate(value = value)
    }

    val maxLength: Int
        get() = 255

    val regex: Regex
        get() = Regex("[^\\s]+")
}
