/*
 * Fills a lazy list for the cart dialog when invoked with a LazyListScope: cart item rows come
 * first. Then, only if both the CMS state and the isEmpty flag are not empty, it adds a divider
 * and CMS content whose actions reuse the item click handler. A bottom spacer comes last.
 */
package app.favorites

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.k3_2
import androidx.compose.ui.Modifier
import app.carousel.CmsComponentState
import app.carousel.CmsIntent
import app.carousel.CmsPageMapper
import cart.CartItemsLambda

class CartDialogLazyColumn(
    val items: List<CartItem>,
    val cmsState: CmsComponentState,
    val isEmpty: Boolean,
    val onItemClick: (CmsIntent) -> Unit,
    val lazyListState: k3_2<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.items(
            items = items,
            key = { item -> item.id },
            contentType = { item -> item.id },
            itemContent = { item -> CartItemRow(item = item, onItemClick = onItemClick) },
        )
        if (cmsState.empty.not() && isEmpty.not()) {
            lazyColumn.item {
                HorizontalDivider()
            }
            CmsPageMapper.render(lazyColumn, cmsState, { cmsAction ->
                onItemClick(cmsAction)
            }, CartItemsLambda(items, lazyListState))
        }
        // Added in every case, so content clears the navigation bar even with no items.
        lazyColumn.item {
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}
