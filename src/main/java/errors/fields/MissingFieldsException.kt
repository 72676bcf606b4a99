/*
 * Error listing missing field names; a cause can only be another MissingFieldsException.
 */
package errors.fields

class MissingFieldsException(
    val missingFields: List<String>,
    message: String? = null,
    cause: MissingFieldsException? = null,
) : FieldsException(message, cause)
