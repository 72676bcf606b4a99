package pl.jaltavik.data.model.product

import com.ixlera.sdk.as0

/**
 * Default comes from as0.b rather than null, and the type still allows null.
 */
data class Images(
    val value: List<Value>? = as0.b
)
