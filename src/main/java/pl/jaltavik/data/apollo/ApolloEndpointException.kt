package pl.jaltavik.data.apollo

import pl.jaltavik.base.common.core.exception.EndpointError
import pl.jaltavik.base.common.core.exception.EndpointException

/**
 * Passes errors and cause through unchanged to EndpointException.
 */
class ApolloEndpointException(
    errors: ArrayList<EndpointError?>?,
    cause: Exception?,
    code: Int
) : EndpointException(errors.orEmpty().filterNotNull(), cause)
