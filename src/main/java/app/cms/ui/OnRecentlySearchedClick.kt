/*
 * Intent carrying the recently searched item the user tapped.
 */
package app.cms.ui

import search.SearchItem

data class OnRecentlySearchedClick(
    val recentlySearched: SearchItem,
) : SearchIntent()
