package pl.jaltavik.data.model.product

// combined data from product description and attributes list
data class ResponseDescriptionWithAttribute(
    val description: ResponseDescription,
    val attribute: ResponseDescriptionAttribute
)
