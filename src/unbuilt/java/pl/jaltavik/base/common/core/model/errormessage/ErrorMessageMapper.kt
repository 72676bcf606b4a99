package pl.jaltavik.base.common.core.model.errormessage

import com.ixlera.sdk.K73
import com.ixlera.sdk.KN1
import com.ixlera.sdk.Ps0
import com.ixlera.sdk.Rw
import com.ixlera.sdk.gX
import com.ixlera.sdk.s53

import pl.jaltavik.eobuwieapp.R

import unnamed.e

/**
 * Maps the error thrown to corresponding ErrorMessage class object
 *
 * @return an object that holds a resource number to an icon and methods to provide error title & message to be shown
 * */
fun Throwable.toErrorMessage(): ErrorMessage = when (this) {
    is KN1 -> StandardErrorMessages.noNetwork
    is s53 -> StandardErrorMessages.unauthorized
    is e -> {
        // The cast allows null, so an error without a parsed body falls through to the generic
        // server message.
        val serverError = gX.L(this.g) as Rw?
        val serverErrorMessage = serverError?.b?.let {
            gX.L(
                it
            ) as String?
        }
        // Null or empty text yields serverInternal rather than a ServerErrorMessage with a blank
        // body.
        mapServerException(serverErrorMessage)
    }
    is Ps0 -> mapServerException(message)
    is K73 -> when (b) {
        // Only 403 and 429 get dedicated messages; any other status code maps to default.
        403 -> StandardErrorMessages.cloudflareForbiddenErrorMessage
        429 -> StandardErrorMessages.cloudflareTooManyRequests
        else -> StandardErrorMessages.default
    }
    else -> StandardErrorMessages.default
}

/**
 * Empty text is treated like null, so the view never gets a server message that shows nothing.
 */
private fun mapServerException(message: String?): ErrorMessage =
    if (message.isNullOrEmpty()) {
        StandardErrorMessages.serverInternal
    } else {
        ServerErrorMessage(R.string.error_state_server_exception, message)
    }
