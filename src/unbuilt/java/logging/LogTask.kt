package logging

/**
 * Deferred log call: kind 0 logs at debug level, any other kind at trace level.
 */
class LogTask(private val logger: RecordingLogger, private val function: () -> String, private val kind: Int) :
    () -> Unit {

    /**
     * The lambda is passed on unevaluated, so the wrapped sink decides whether to build the text.
     */
    override fun invoke() {
        when (this.kind) {
            0 -> {
                this.logger.logger.debug(function)
            }

            else -> {
                this.logger.logger.trace(function)
            }
        }
    }

}
