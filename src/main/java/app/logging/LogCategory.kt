package app.logging

/**
 * Which sinks a log line goes to; ALL reaches every registered sink.
 */
enum class LogCategory {
    INTERNAL,
    EXTERNAL,
    ALL,
}
