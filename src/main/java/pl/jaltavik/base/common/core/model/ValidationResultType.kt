/*
 * Validation outcome kinds; VALID and UNFULFILLED_REQUIREMENT have no default message, so their
 * results default to a null resource.
 */
package pl.jaltavik.base.common.core.model

import pl.jaltavik.eobuwieapp.R

enum class ValidationResultType(
    val defaultErrorMessageResId: Int? = null
) {
    VALID,
    EMPTY_VALUE(R.string.error_validation_empty_value),
    INVALID_LENGTH(R.string.error_validation_counter),
    UNFULFILLED_REQUIREMENT
}
