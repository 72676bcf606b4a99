/*
 * The message resource defaults to the type's default, so EMPTY_VALUE gives
 * error_validation_empty_value unless the caller overrides it.
 */
package pl.jaltavik.base.common.core.model

data class ValidationResult(
    val validationResultType: ValidationResultType,
    val errorMessageResId: Int? = validationResultType.defaultErrorMessageResId,
    val errorMessageDetails: String? = null,
)
