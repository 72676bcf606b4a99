/*
 * Stateless function object mapping each stack frame to its toString text.
 */
package app.timeout

object StackTraceToString : (StackTraceElement) -> String {

    override fun invoke(stackTraceElement: StackTraceElement): String {
        return stackTraceElement.toString()
    }
}
