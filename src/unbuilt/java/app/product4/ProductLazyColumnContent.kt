/*
 * Builds the product page's lazy-list content as a function value over LazyListScope. Each invoke
 * adds, in order, one item holding the product item content, then the CMS page items when the CMS
 * state is not empty, then one item with availability content. The snackbar state is used only to
 * build the clipboard state handed to the CMS renderer.
 */
package app.product4

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import app.di18.ModuleLambda
import app.offer.ProductPageScreenState
import app.product.model.ProductResponse
import app.types.RenderCmsPageState
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the function type, so an instance can be passed wherever a LazyListScope content
 * lambda is expected.
 */
class ProductLazyColumnContent(
    private val productPageScreenState: ProductPageScreenState,
    private val productResponse: ProductResponse,
    private val coroutineScope: CoroutineScope,
    private val onEvent: (UiEvent) -> Unit,
    private val scrollBehavior: LazyListState,
    private val isExpanded: Boolean,
    private val onHandleBack: () -> Unit,
    private val snackbarHostState: State<*>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            // The item lambda captures this instance, so a new one is created on each invoke of
            // the list builder.
            val productItemContent = ProductItemContent(
                productResponse = productResponse,
                productPageScreenState = productPageScreenState,
                coroutineScope = coroutineScope,
                onEvent = onEvent,
                scrollBehavior = scrollBehavior,
                isExpanded = isExpanded,
                onHandleBack = onHandleBack
            )
            item {
                productItemContent(this)
            }
            
            val cmsPageState = productPageScreenState.cmsPageState
            // An empty CMS state adds nothing, so the list goes straight from the product item to
            // availability.
            if (!cmsPageState.isEmpty) {
                RenderCmsPageState(
                    cmsPageState,
                    ModuleLambda(25, onEvent),
                    ClipboardManagerState(snackbarHostState, 1)
                )
            }
            
            item {
                ProductAvailabilityContent(productResponse, productPageScreenState)
            }
        }
    }
}
