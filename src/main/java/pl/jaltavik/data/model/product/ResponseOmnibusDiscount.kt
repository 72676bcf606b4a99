package pl.jaltavik.data.model.product


/**
 * Nullable two-level map of prices; the default comes from emptyMap() when the field is absent.
 */
data class ResponseOmnibusDiscount(val value: Map<String, Map<String, OmnibusPriceWithCurrency>>? = emptyMap())
