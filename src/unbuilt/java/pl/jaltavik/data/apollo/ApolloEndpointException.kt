package pl.jaltavik.data.apollo

import com.ixlera.sdk.Os0
import com.ixlera.sdk.Ps0

/**
 * Passes errors, cause and code through unchanged to Ps0.
 */
class ApolloEndpointException(
    errors: ArrayList<Os0?>?,
    cause: Exception?,
    code: Int
) : Ps0(errors, cause, code)
