/*
 * Wraps one resource endpoint as a "component" payload whose map holds a single entry: the
 * endpoint's toString text.
 */
package app.klarna.payload

import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import payload2.Payload

data class ComponentResourceEndpointSetPayload(
    val resourceEndpoint: KlarnaResourceEndpoint
) : Payload {
    override val type: String get() = "component"
    override fun toMap(): LinkedHashMap<String, String?> = linkedMapOf(
        "resourceEndpoint" to resourceEndpoint.toString(),
    )
}
