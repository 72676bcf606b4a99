/*
 * Search result content: the list of result items shown for a tab.
 */
package searchstate

data class SearchResultContentViewEntity(val items: List<SearchResultViewEntity>) : ContentViewEntity
