package pl.jaltavik.base.common.core.model

/**
 * A phone number: required; an optional leading "+", then 9 to 15 digits (spaces and dashes
 * between them are ignored).
 */
class PhoneRule : Validator {
    override val maxLength: Int get() = 20

    override val regex: Regex get() = Regex("\\+?\\d{9,15}")

    override fun validate(value: String?): ValidationResult = when {
        value.isNullOrBlank() -> ValidationResult(ValidationResultType.EMPTY_VALUE)
        value.length > maxLength -> ValidationResult(ValidationResultType.INVALID_LENGTH)
        !regex.matches(value.replace(Regex("[ -]"), "")) -> ValidationResult(ValidationResultType.UNFULFILLED_REQUIREMENT)
        else -> ValidationResult(ValidationResultType.VALID)
    }
}
