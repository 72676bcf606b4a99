/*
 * Screen data that pairs a product id and a color name label with FennoTec item data.
 */
package app.product.dialog

import app.fennotec.FennoTecItemData
import specs.VariantState
import app.pricing.ProductId
import com.valvotra.thesign.resources.Label

data class ProductFennoTecScreenData(
    val productId: ProductId,
    val colorName: Label,
    val fennoTecItemData: FennoTecItemData
) {
    /**
     * Only the LOADING state is copied into a new object with ACTIVE; any other state returns this
     * same instance unchanged.
     */
    fun withActiveState(): ProductFennoTecScreenData =
        when (fennoTecItemData.fennoTecItemVariantState) {
            VariantState.LOADING -> copy(
                fennoTecItemData = fennoTecItemData.copy(
                    fennoTecItemVariantState = VariantState.ACTIVE
                )
            )
            else -> this
        }
}
