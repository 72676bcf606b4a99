/*
 * Holds shared ResErrorMessage instances for common failures, built once with the object and
 * reused by every caller. Each pairs a title and message resource with an icon, and entries
 * without an icon fall back to the default error icon.
 */
package pl.jaltavik.base.common.core.model.errormessage

import pl.jaltavik.eobuwieapp.R

/**
 * An utility class that holds common errors objects
 */
object StandardErrorMessages {
    /**
     * Fallback when the mapper matches no more specific error type or status.
     */
    val default = ResErrorMessage(
        R.string.error,
        R.string.error_state_internal_message
    )
    val noNetwork = ResErrorMessage(
        R.string.error_state_no_network,
        R.string.error_state_no_network_message,
        R.drawable.ic_no_connection
    )
    /**
     * With no icon passed, this uses the default error icon.
     */
    val unauthorized = ResErrorMessage(
        R.string.error_state_unauthorized,
        R.string.error_state_unauthorized_message,
    )
    val serverInternal = ResErrorMessage(
        R.string.error_state_server_exception,
        R.string.error_state_server_exception_message,
        R.drawable.ic_server_error
    )

    /**
     * The mapper picks this for status 403.
     */
    val cloudflareForbiddenErrorMessage = ResErrorMessage(
        R.string.error_state_server_exception_temporary_problem,
        R.string.error_state_server_exception_temporary_problem_message,
        R.drawable.ic_server_error
    )

    /**
     * The mapper picks this for status 429.
     */
    val cloudflareTooManyRequests = ResErrorMessage(
        R.string.error_state_server_exception_heavy_load,
        R.string.error_state_server_exception_heavy_load_message,
        R.drawable.ic_server_error
    )
}
