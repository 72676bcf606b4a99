package logging

import app.threadlocal.CallRecorderProvider

internal class Logger2 {

    /**
     * Either a call recorder getter or a log sink, depending on the constructor used.
     */
    private val target: Any

    constructor(callrecorderGetter: CallRecorderProvider) {
        this.target = callrecorderGetter
    }

    constructor(logger: LogSink) {
        this.target = logger
    }

    /**
     * Valid only after the recorder-provider constructor; otherwise the cast throws
     * ClassCastException.
     */
    fun withLogger(logger: LogSink): RecordingLogger {
        return RecordingLogger(logger, target as CallRecorderProvider)
    }

    /**
     * Needs the log-sink constructor, or the cast throws ClassCastException.
     */
    fun trace(msg: String) {
        return (target as LogSink).trace(LogMessage(msg, 1))
    }

    fun traceException(msg: String, ex: Exception) {
        return (target as LogSink).traceException(ex, LogMessage(msg, 2))
    }

}
