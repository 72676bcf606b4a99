/*
 * Describes an OSM analytics event as its client parameters plus an optional browser URL and
 * endpoint, flattened into string pairs through Nz1.h and reported under the name osm. The
 * companion create gives browserUrl and endpoint null defaults, so callers can pass only
 * clientParams.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.osm

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.osm.OSMClientParams
import com.ixlera.sdk.Nz1

internal data class OSMPayload(
    private val clientParams: OSMClientParams,
    private val browserUrl: String?,
    private val endpoint: String?
) : AnalyticsPayload {
    /**
     * Nullable client fields yield null in their pairs through safe calls, while theme is reached
     * without one, so its pair always holds a name.
     */
    override fun getParameters(): Map<String, String?> {
        return Nz1.h(
            "clientId" to clientParams.clientId,
            "placementKey" to clientParams.placementKey,
            "locale" to clientParams.locale,
            "purchaseAmount" to clientParams.purchaseAmount?.toString(),
            "environment" to clientParams.environment?.name,
            "region" to clientParams.region?.name,
            "theme" to clientParams.theme.name,
            "browserUrl" to browserUrl,
            "endpoint" to endpoint
        )
    }

    override fun getPayloadName(): String {
        return "osm"
    }

    companion object {
        fun create(clientParams: OSMClientParams, browserUrl: String? = null, endpoint: String? = null): OSMPayload {
            return OSMPayload(clientParams, browserUrl, endpoint)
        }
    }
}
