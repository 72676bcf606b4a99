/*
 * Intent that makes the given item the selected search tab.
 */
package app.cms.ui

import searchui.SearchUiItem

data class OnTabChanged(val item: SearchUiItem) : SearchIntent()
