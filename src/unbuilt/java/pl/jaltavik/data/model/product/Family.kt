package pl.jaltavik.data.model.product

import com.ixlera.sdk.Ve1

/**
 * The annotation binds this property to the key variant_dimension; null when absent.
 */
data class Family(
    @Ve1(name = "variant_dimension") val variantDimension: String?
)
