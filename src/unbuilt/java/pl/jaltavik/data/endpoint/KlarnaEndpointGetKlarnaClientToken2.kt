/*
 * Wraps orderId in SU0, sends it through endpoint.api.x, and returns b() of the response as Li.
 */
package pl.jaltavik.data.endpoint

import com.ixlera.sdk.SU0
import com.ixlera.sdk.Li

internal class KlarnaEndpointGetKlarnaClientToken2(
    private val endpoint: KlarnaEndpoint,
    private val orderId: String
) {
    suspend operator fun invoke(): Li = endpoint.api.x(SU0(orderId)).b()
}
