package app.progress

/**
 * Wraps the Ixlera API key so it is typed apart from plain strings.
 */
data class IxleraApiKey(
    val value: String,
)
