/*
 * Search-results display record; items and page categories are mutable ArrayLists, so equality
 * follows their current contents.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericSearchResultsDisplayedEvent(val items: ArrayList<Any>, val searchQuery: String, val pageCategories: ArrayList<Any>, val attributionToken: String, val searchEngineOffset: Int?, val entity: String?): AnalyticsEvent
