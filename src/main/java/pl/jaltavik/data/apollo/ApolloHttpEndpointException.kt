/*
 * Turns an ApolloHttpException into an EndpointException that holds exactly one EndpointError.
 */
package pl.jaltavik.data.apollo

import com.apollographql.apollo.exception.ApolloHttpException
import pl.jaltavik.base.common.core.exception.EndpointError
import pl.jaltavik.base.common.core.exception.EndpointException

/**
 * The error code is the status code as text, so 503 gives "503"; a null message becomes an empty
 * string.
 */
internal class ApolloHttpEndpointException(
    apolloHttpException: ApolloHttpException
) : EndpointException(
    listOf(
        EndpointError(
            "${apolloHttpException.statusCode}",
            apolloHttpException.message ?: ""
        )
    )
)
