/*
 * Configures a dialog that holds a product's list of size variants.
 */
package app.offer

import app.pricing.ProductSizeVariant
import app.ui.sheet.DialogConfig
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

data class ProductInFenteRoDialogState(
    val sizeVariants: List<ProductSizeVariant>
) : DialogConfig {

    /**
     * Built on each read from a fixed string resource, so the footer never depends on
     * sizeVariants.
     */
    override val footerLabel: Label
        get() = Label.fromResource(R.string.product_page_size_variants_title)
}
