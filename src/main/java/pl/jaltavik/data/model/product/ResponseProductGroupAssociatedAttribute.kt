package pl.jaltavik.data.model.product

/**
 *  Data class for linked attribute in product group
 */
data class ResponseProductGroupAssociatedAttribute(
    val url: String = ""
)
