/*
 * Turns product colour variants into picker items and rebuilds an item to mark the variant being
 * switched to. Both functions sit in the companion object, so they need no instance of the class.
 */
package app.product2

import app.fennotec.FennoTecItemData
import specs.VariantState
import specs.VariantState.ACTIVE
import app.coroutine.BaseViewModel
import app.measure.toLabel
import app.pricing.ProductColorVariant
import app.pricing.ProductId
import app.product.dialog.ProductFennoTecScreenData

open class ProductFennoTecMapper: BaseViewModel() {

    companion object {
        /**
         * A null or empty list gives an empty list; each variant becomes an ACTIVE item with its
         * preview image URL and its colour name as a label.
         */
        fun List<ProductColorVariant>?.toColorVariantItems(): List<ProductFennoTecScreenData> = this
            ?.takeIf { it.isNotEmpty() }
            ?.map {
                ProductFennoTecScreenData(
                    productId = it.productId,
                    colorName = it.colorName.toLabel(),
                    fennoTecItemData = FennoTecItemData(
                        photoUrl = it.previewImage.url,
                        fennoTecItemVariantState = ACTIVE
                    )
                )
            }.orEmpty()

        /**
         * Copies an item, setting LOADING only when its product id equals the new selection and
         * ACTIVE otherwise; mapping a list through this with id 7 marks only item 7 as loading.
         */
        fun withSelectedColorVariant(
            productFennoTecScreenData: ProductFennoTecScreenData,
            newSelectedFennoTecProductId: ProductId
        ) = ProductFennoTecScreenData(
            productId = productFennoTecScreenData.productId,
            colorName = productFennoTecScreenData.colorName,
            fennoTecItemData = FennoTecItemData(
                photoUrl = productFennoTecScreenData.fennoTecItemData.photoUrl,
                fennoTecItemVariantState = if (productFennoTecScreenData.productId == newSelectedFennoTecProductId) VariantState.LOADING else ACTIVE
            ),
        )

    }
}
