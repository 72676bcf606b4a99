package pl.jaltavik.data.model.product


/**
 * Badge values keyed by two string levels; nullable, defaulting to emptyMap() when omitted.
 */
data class ResponseProductBadge(
    val value: Map<String, Map<String, ResponseProductBadgeValue>>? = emptyMap(),
)
