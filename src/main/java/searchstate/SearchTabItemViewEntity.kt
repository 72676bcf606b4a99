/*
 * One search tab: its title, category, initial and result content, and an optional error.
 */
package searchstate

import category.CategoryId
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.thesign.resources.Label

data class SearchTabItemViewEntity(
    val title: Label,
    val categoryId: CategoryId,
    val searchInitContentViewEntity: SearchInitContentViewEntity,
    val searchResultContent: SearchResultContentViewEntity,
    val appErrorViewEntity: AppErrorViewEntity? = null
) {

    /**
     * Returns a copy with an empty result list and no error, keeping title, category and initial
     * content.
     */
    fun clearSearchResults() = copy(searchResultContent = searchResultContent.copy(items = listOf()), appErrorViewEntity = null)
}
