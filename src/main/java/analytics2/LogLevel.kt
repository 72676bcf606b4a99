package analytics2

/**
 * The level of a payment SDK analytics event, sent as [value] in the event's metadata.
 */
enum class LogLevel(val value: String) {
    Debug("debug"),
    Info("info"),
    Error("error"),
}
