/*
 * Full-screen product photo state with two copy-based updates: one points the colour variant
 * position at the current product's entry, the other maps every list entry through
 * withActiveState.
 */
package app.productphoto

import app.product.dialog.ProductFennoTecScreenData
import app.product.model.ProductResponse
import snackbar.SnackbarState

data class ProductPhotoFullScreenState(
    val productResponse: ProductResponse,
    val gallery: ArrayList<*>,
    val fennoTecItemDataList: List<ProductFennoTecScreenData>,
    val galleryPhotoInitialPosition: Int,
    val colorVariantPosition: Int,
    val snackBarState: SnackbarState?,
) {
    fun withSelectedColorVariant(): ProductPhotoFullScreenState {
        val index = fennoTecItemDataList
            .indexOfFirst { it.productId == productResponse.id }
            .let { if (it < 0) 0 else it }
        return copy(colorVariantPosition = index)
    }

    fun withMappedFennoTec(): ProductPhotoFullScreenState = copy(
        fennoTecItemDataList = fennoTecItemDataList.map { it.withActiveState() }
    )
}
