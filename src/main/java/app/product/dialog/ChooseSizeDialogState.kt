/*
 * Configuration for a size-choice dialog: size variants, the fennoTec color variants, the selected
 * color position, a banner flag, the size info type and the event source. The footer shows the
 * size-variants title string.
 */
package app.product.dialog

import app.base.SizeInfoType
import app.pricing.ProductColorVariant
import app.pricing.ProductId
import app.pricing.ProductSizeVariant
import app.ui.sheet.DialogConfig
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

data class ChooseSizeDialogState(
    val productId: ProductId,
    val sizeVariants: List<ProductSizeVariant>,
    val fennoTec: List<ProductColorVariant>,
    val currentColorVariantPosition: Int,
    val showFitAnalyticsBanner: Boolean,
    val sizeInfoType: SizeInfoType?,
    val chooseSizeEventSource: String
) : DialogConfig {
    override val footerLabel: Label
        get() = Label.fromResource(R.string.product_page_size_variants_title)
    /**
     * Every instance returns the same id, the class name, whatever its field values are.
     */
    override fun createId(): String = ChooseSizeDialogState::class.java.name
}
