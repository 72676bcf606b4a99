package pl.jaltavik.base.common.core.model

/** A verification code sent by text message: required, digits only. */
class VerificationCodeRule : Validator {
    override val regex: Regex get() = Regex("\\d+")

    override fun validate(value: String?): ValidationResult = when {
        value.isNullOrBlank() -> ValidationResult(ValidationResultType.EMPTY_VALUE)
        !regex.matches(value) -> ValidationResult(ValidationResultType.UNFULFILLED_REQUIREMENT)
        else -> ValidationResult(ValidationResultType.VALID)
    }
}
