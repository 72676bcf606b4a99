/*
 * Wraps clientId in hS0, sends it through endpoint.api.W, and returns b() of the response.
 */
package pl.jaltavik.data.endpoint

import com.ixlera.sdk.Li
import com.ixlera.sdk.hS0

internal class OrderClientEndpointGetClientType2(
    private val endpoint: OrderClientEndpoint,
    private val clientId: String
) {
    suspend operator fun invoke(): Li{
        val s = hS0(clientId)
        return endpoint.api.W(s).b()
    }
}
