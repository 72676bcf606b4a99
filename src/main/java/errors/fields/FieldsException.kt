package errors.fields

import kotlinx.serialization.SerializationException

/**
 * Base of the field errors that the generated-style serializers throw.
 */
open class FieldsException(message: String?, cause: Throwable? = null) : SerializationException(message, cause)
