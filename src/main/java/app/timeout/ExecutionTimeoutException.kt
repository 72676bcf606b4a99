package app.timeout

import java.util.ArrayList
import java.util.concurrent.TimeoutException

/**
 * Could be used for saving stacktrace of timeouted operation.
 *
 * @param timeoutException - the original timeout exception
 * @param stackTrace       - the stacktrace of the timeouted operation
 */
class ExecutionTimeoutException(
    timeoutException: TimeoutException,
    stackTrace: ArrayList<StackTraceElement>?
) : Exception(timeoutException) {
    /**
     * Null when no worker thread was recorded at timeout; the message then shows "null" in place
     * of the frames.
     */
    val threadStackTrace: List<StackTraceElement>? = stackTrace

    /**
     * Rebuilt on each read from the cause and the captured frames, joined with ", " and ended with
     * a period.
     */
    override val message: String
        get() {
            val message = StringBuilder("The execution took too long to complete. Original exception: ")
                .append(cause)
                .append(", execution thread stacktrace: ")

            return message
                .append(threadStackTrace?.joinToString(transform = StackTraceToString))
                .append('.')
                .toString()
        }
}
