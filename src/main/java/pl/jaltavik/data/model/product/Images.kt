package pl.jaltavik.data.model.product


/**
 * Default comes from emptyList() rather than null, and the type still allows null.
 */
data class Images(
    val value: List<Value>? = emptyList()
)
