/*
 * Immutable product data for one card: title, description, optional price, photo, extra attributes
 * and optional selectable attributes.
 */
package product.card

import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import pricing.PriceData

data class ProductDataState(
    val title: Label,
    val description: Label,
    val priceData: PriceData?,
    val photo: Image,
    val extraAttributes: List<ProductAttribute> = emptyList(),
    val color: Label? = null,
    val size: Label? = null,
    val quantity: Label? = null,
    val chooseSizePlaceholder: Label? = null,
) {
    /**
     * True when at least one of size, quantity or color is set; chooseSizePlaceholder does not
     * count toward it.
     */
    val hasSelectableAttributes: Boolean
        get() = size != null || quantity != null || color != null
}
