/*
 * Turns any Throwable into an ErrorMessage for display. Network and unauthorized failures get
 * fixed standard messages, endpoint failures are passed to mapServerException, and anything else
 * gets the default message.
 */
package pl.jaltavik.base.common.core.model.errormessage

import pl.jaltavik.base.common.core.exception.EndpointException
import pl.jaltavik.base.common.core.exception.NetworkException
import pl.jaltavik.base.common.core.exception.UnauthorizedException
import pl.jaltavik.eobuwieapp.R

fun Throwable.toErrorMessage(): ErrorMessage = when (this) {
    is NetworkException -> StandardErrorMessages.noNetwork
    is UnauthorizedException -> StandardErrorMessages.unauthorized
    is EndpointException -> mapServerException(this)
    else -> StandardErrorMessages.default
}

/**
 * A null or empty exception message falls back to the generic server message; otherwise the text
 * itself is shown with the server error icon.
 */
fun mapServerException(throwable: Throwable): ErrorMessage =
        when (throwable.message.isNullOrEmpty()) {
            true -> StandardErrorMessages.serverInternal
            else -> ServerErrorMessage(
                                res = R.string.error_state_server_exception,
                                message = throwable.message ?: "",
                                iconRes = R.drawable.ic_server_error
                            )
        }
