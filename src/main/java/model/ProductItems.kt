package model

import com.valvotra.api.model.APIProductItem

/**
 * The products of one home carousel, as the product carousel call returns them; empty by default
 * so a carousel's state is never null before its first load.
 */
data class ProductItems(
    val items: List<APIProductItem> = emptyList(),
    val isMoreProductsForDeeplink: Boolean = false,
)
