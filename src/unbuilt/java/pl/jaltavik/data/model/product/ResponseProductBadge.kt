package pl.jaltavik.data.model.product

import com.ixlera.sdk.Nz1

/**
 * Badge values keyed by two string levels; nullable, defaulting to Nz1.d() when omitted.
 */
data class ResponseProductBadge(
    val value: Map<String, Map<String, ResponseProductBadgeValue>>? = Nz1.d(),
)
