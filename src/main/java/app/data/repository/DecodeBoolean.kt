package app.data.repository

/**
 * Reads a stored "true"/"false"; an empty or other value reads as no value.
 */
internal fun decodeBoolean(): (String) -> Boolean? = { value -> value.takeIf { it.isNotEmpty() }?.toBooleanStrictOrNull() }
