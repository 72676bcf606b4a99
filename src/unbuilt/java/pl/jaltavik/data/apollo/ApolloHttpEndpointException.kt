package pl.jaltavik.data.apollo

import com.ixlera.sdk.Fi
import com.ixlera.sdk.Os0
import com.ixlera.sdk.Ps0
import com.ixlera.sdk.WW

/**
 * Wraps an HTTP failure as a single error whose first field is b rendered as text.
 */
internal class ApolloHttpEndpointException(
    apolloHttpException: Fi
) : Ps0(
    WW.d(
        Os0(
            "${apolloHttpException.b}",
            apolloHttpException.message ?: ""
        )
    )
)
