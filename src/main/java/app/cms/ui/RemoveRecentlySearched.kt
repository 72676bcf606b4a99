/*
 * Intent carrying one recent-search entry, handed to a background request whose errors are
 * ignored.
 */
package app.cms.ui

import search.SearchItem

data class RemoveRecentlySearched(val recentlySearched: SearchItem) : SearchIntent()
