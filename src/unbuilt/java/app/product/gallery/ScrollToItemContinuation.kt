package app.product.gallery

import app.productphoto.ProductPhotoFullScreenState
import app.scroll.FavoriteStateHolder
import kotlinx.coroutines.CoroutineScope

// Scrolls the list to the position of the selected color variant.
fun scrollToItem(listState: FavoriteStateHolder, request: ProductPhotoFullScreenState): suspend CoroutineScope.() -> Unit = {
    listState.animateScrollToItem(index = request.colorVariantPosition)
}
