/*
 * Runtime exception whose constructors each fix an integer error code, either passed in or implied
 * by the argument types: 2 for an HTTP response, 4 for a bare cause, and 0 for a message with a
 * cause.
 */
package veltedor

import com.google.protobuf.InvalidProtocolBufferException
import okhttp3.Response

/**
 * Runtime exception carrying an integer error code.
 */
class ApiException2 : RuntimeException {
    private val errorCode: Int
    constructor(response: Response) : super("HTTP ${response.code}: ${response.message}") {
        this.errorCode = 2
    }

    constructor(cause: Throwable?) : super(cause) {
        this.errorCode = 4
    }

    constructor(message: String, cause: Exception?) : super(message, cause) {
        this.errorCode = 0
    }

    constructor(message: String?, errorCode: Int) : super(message) {
        this.errorCode = errorCode
    }

    constructor(errorCode: Int, message: String?, cause: Throwable?) : super(message, cause) {
        this.errorCode = errorCode
    }

    /**
     * The message comes from getErrorMessage: code 6 gives the missing-fields text, and every
     * other code gives the null-context text.
     */
    constructor(errorCode: Int) : super(getErrorMessage(errorCode)) {
        this.errorCode = errorCode
    }

    internal companion object {
        internal fun getErrorMessage(errorCode: Int): String {
            return when (errorCode) {
                6 -> "Message was missing required fields.  (Lite runtime could not determine which fields were missing)."
                else -> "Context cannot be null"
            }
        }
    }

    /**
     * Only the message is wrapped; the cause and the error code are not carried into the protobuf
     * exception.
     */
    fun toErrorInfo(): InvalidProtocolBufferException {
        return InvalidProtocolBufferException(message)
    }

    /**
     * For code 9 no stack trace is captured and the exception itself is returned; every other code
     * fills the trace normally.
     */
    override fun fillInStackTrace(): Throwable {
        when (errorCode) {
            9 -> synchronized(this) {}
            else -> return super.fillInStackTrace()
        }
        return this
    }
}
