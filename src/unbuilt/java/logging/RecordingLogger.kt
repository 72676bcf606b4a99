/*
 * Wraps a LogSink so that each call runs inside the current call recorder. Each method packages
 * the real logging call as a function and passes it to dispatch. dispatch fetches the recorder,
 * casts it to MockConfig and runs the function through runWrapped, so the recorder returned must
 * be a MockConfig.
 */
package logging

import app.assets.MockConfig
import app.threadlocal.CallRecorderProvider
import app.ui.radio.SelectionToggle

class RecordingLogger(
    val logger: LogSink,
    private val callRecorderGetter: CallRecorderProvider
) : LogSink {

    override fun traceException(ex: Exception, msg: () -> String) {
        dispatch { logger.traceException(ex, msg) }
    }

    override fun trace(msg: () -> String) {
        // LogTask kind 1 calls logger.trace, and kind 0 below calls debug.
        dispatch(LogTask(this, msg, 1))
    }

    override fun warnException(ex: Throwable, msg: LogMessage) {
        dispatch { logger.warnException(ex, msg) }
    }

    override fun debug(msg: () -> String) {
        dispatch(LogTask(this, msg, 0))
    }

    override fun warn(msg: LogMessage) {
        dispatch(SelectionToggle(2, this, msg))
    }

    /**
     * Runs the logging call through the current call recorder.
     */
    fun dispatch(function: () -> Unit) {
        (callRecorderGetter.invoke() as MockConfig).runWrapped(function)
    }
}
