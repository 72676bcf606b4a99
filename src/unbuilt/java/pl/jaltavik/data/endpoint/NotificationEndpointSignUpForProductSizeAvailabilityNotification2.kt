/*
 * Puts productId and size into gs, wraps that in ZT1 and then js, sends it through endpoint.api.x,
 * and returns b() of the response.
 */
package pl.jaltavik.data.endpoint

import com.ixlera.sdk.Li
import com.ixlera.sdk.ZT1
import com.ixlera.sdk.gs
import com.ixlera.sdk.js

internal class NotificationEndpointSignUpForProductSizeAvailabilityNotification2(
    private val endpoint: NotificationEndpoint,
    private val productId: String,
    private val size: String
) {
    suspend operator fun invoke(): Li = endpoint.api.x(
        js(
            ZT1(
                gs(productId,size)
            )
        )
    ).b()
}
