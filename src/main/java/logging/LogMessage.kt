package logging

/**
 * Fixed log message that can also be passed wherever a lazy message supplier is expected.
 */
class LogMessage(val message: String, val kind: Int) : () -> String {

    /**
     * Returns the fixed text unchanged; kind is never read here.
     */
    override fun invoke(): String {
        return message
    }

}
