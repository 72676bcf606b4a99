package product.search

import app.address.Deeplink
import java.io.Serializable

/**
 * One search hit with display and plain labels, a quantity that may be null, and its deep link.
 */
data class ProductSearchSectionItem(
    val label: String,
    val plainLabel: String,
    val quantity: Int?,
    val deepLink: Deeplink,
) : Serializable
