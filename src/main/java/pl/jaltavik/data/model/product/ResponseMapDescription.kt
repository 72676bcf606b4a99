package pl.jaltavik.data.model.product

// data class containing collection of values under specific key
data class ResponseMapDescription(
    val value: Map<String, ResponseDescriptionValueMap>
) : ResponseDescription()
