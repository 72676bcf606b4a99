package pl.jaltavik.base.common.core.model

/**
 * The checks of the address form's text fields: a required field must not be blank and must fit
 * in [maxLength]; the company name may stay empty.
 */
sealed class ValidationRule(override val maxLength: Int) : Validator {

    override fun validate(value: String?): ValidationResult = when {
        value.isNullOrBlank() -> ValidationResult(ValidationResultType.EMPTY_VALUE)
        value.trim().length > maxLength -> ValidationResult(ValidationResultType.INVALID_LENGTH)
        else -> ValidationResult(ValidationResultType.VALID)
    }

    object City : ValidationRule(50)
    object CompanyName : ValidationRule(100) {
        override fun validate(value: String?): ValidationResult = validateNotRequired(value)

        override fun validateNotRequired(value: String?): ValidationResult =
            if (value.isNullOrBlank()) ValidationResult(ValidationResultType.VALID) else super.validate(value)
    }
    object FirstName : ValidationRule(50)
    object HouseNumber : ValidationRule(20)
    object LastName : ValidationRule(50)
    object Street : ValidationRule(100)
}
