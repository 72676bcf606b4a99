package errors

import java.io.IOException
import java.io.InterruptedIOException
import retrofit2.HttpException

/**
 * A failure as the error screens and snackbars present it (AppErrorViewEntityMapper,
 * CartUiUtils.toSnackbarEntity); each subtype has its own texts there.
 */
sealed class AppError(cause: Throwable? = null) : Exception(cause)

/** Title and message sent with a failed response; either may be missing. */
data class AppErrorDetails(val title: String?, val message: String?)

class AppErrorHttp(
    val details: AppErrorDetails? = null,
    val isFromBff: Boolean = false,
    val useDefaultSnackbar: Boolean = false,
    cause: Throwable? = null
) : AppError(cause)

class AppErrorSessionExpired(cause: Throwable? = null) : AppError(cause)

class AppErrorNoConnection(cause: Throwable? = null) : AppError(cause)

class AppErrorServerBlocked(cause: Throwable? = null) : AppError(cause)

class AppErrorServerOverload(cause: Throwable? = null) : AppError(cause)

class AppErrorTimeout(val details: AppErrorDetails? = null, cause: Throwable? = null) : AppError(cause)

class AppErrorUnexpectedLogic(val details: AppErrorDetails? = null, cause: Throwable? = null) :
    AppError(cause)

/**
 * 401 is an expired session, 403 a blocked client, 429 and 503 an overloaded server, any other
 * code a plain HTTP error. A timeout (a socket's, or the client's call timeout, which OkHttp ends
 * as an InterruptedIOException) is told apart from other I/O failures, which mean no connection.
 * Details sent with the failure go with the subtypes that carry them.
 */
fun Throwable.toAppError(details: AppErrorDetails? = null): AppError = when (this) {
    is AppError -> this
    is HttpException -> when (code()) {
        401 -> AppErrorSessionExpired(this)
        403 -> AppErrorServerBlocked(this)
        429, 503 -> AppErrorServerOverload(this)
        else -> AppErrorHttp(details, cause = this)
    }
    is InterruptedIOException -> AppErrorTimeout(details, cause = this)
    is IOException -> AppErrorNoConnection(this)
    else -> AppErrorUnexpectedLogic(details, cause = this)
}
