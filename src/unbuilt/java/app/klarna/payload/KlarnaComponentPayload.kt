/*
 * Gathers a component's optional settings into one "component" payload; toMap renders each setting
 * as a string under a fixed key, or as null when it is unset.
 */
package app.klarna.payload

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme
import payload2.Payload

data class KlarnaComponentPayload(
    val products: Collection<KlarnaProduct>?,
    val region: KlarnaRegion?,
    val environment: KlarnaEnvironment?,
    val theme: KlarnaTheme?,
    val loggingLevel: KlarnaLoggingLevel?,
    val resourceEndpoint: KlarnaResourceEndpoint?,
    val returnURL: String?
) : Payload {
    override fun getType(): String = "component"
    /**
     * Products become a comma-joined list of their configIdentifier, so two products give "a,b";
     * region and environment use configIdentifier.value, the endpoint uses its alternative value,
     * and returnURL is stored under the key "returnUrl".
     */
    override fun toMap(): LinkedHashMap<String, String?> = linkedMapOf(
        "products" to products?.joinToString(separator = ",") { it.configIdentifier },
        "region" to region?.configIdentifier?.value,
        "environment" to environment?.configIdentifier?.value,
        "theme" to theme?.toString(),
        "loggingLevel" to loggingLevel?.toString(),
        "resourceEndpoint" to resourceEndpoint?.alternative?.value,
        "returnUrl" to returnURL
    )
}
