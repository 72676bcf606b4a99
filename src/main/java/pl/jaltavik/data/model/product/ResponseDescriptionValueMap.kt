package pl.jaltavik.data.model.product

// data class containing single value (one of the values)
data class ResponseDescriptionValueMap(
    val code: String,
    val label: String
)
