/*
 * A smaller size-choice configuration that holds only a product id and its size variants, with the
 * same footer string as ChooseSizeDialogState.
 */
package app.product.dialog

import app.pricing.ProductId
import app.pricing.ProductSizeVariant
import app.ui.sheet.DialogConfig
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

data class ChooseSizeSimpleDialogState(
    val productId: ProductId,
    val sizeVariants: List<ProductSizeVariant>
) : DialogConfig {
    override val footerLabel: Label
        get() = Label.fromResource(R.string.product_page_size_variants_title)
}
