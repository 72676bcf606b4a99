/*
 * Intent that re-runs the current query for the tab matching the item's category.
 */
package app.cms.ui

import searchui.SearchUiItem

data class ReloadSearch(val item: SearchUiItem) : SearchIntent()
