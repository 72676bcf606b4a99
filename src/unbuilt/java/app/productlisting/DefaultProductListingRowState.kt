/*
 * Paging row of product items with optional search metadata, reporting the constant content type
 * "DEFAULT".
 */
package app.productlisting

import app.search2.SearchEngineMetadata
import ui.paging.PagingRowState

data class DefaultProductListingRowState(
    override val id: String,
    val items: List<ProductItemState>,
    val searchEngineMetadata: SearchEngineMetadata?
) : PagingRowState {
    override val contentType: String get() = "DEFAULT"
}
