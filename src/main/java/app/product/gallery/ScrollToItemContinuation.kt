package app.product.gallery

import androidx.compose.foundation.lazy.LazyListState
import app.productphoto.ProductPhotoFullScreenState
import kotlinx.coroutines.CoroutineScope

// Scrolls the list to the position of the selected color variant.
fun scrollToItem(listState: LazyListState, request: ProductPhotoFullScreenState): suspend CoroutineScope.() -> Unit = {
    listState.animateScrollToItem(index = request.colorVariantPosition)
}
