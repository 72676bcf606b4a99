package logging.target

/**
 * Where a log entry goes.
 */
enum class LogTarget {
    ALL,
}
