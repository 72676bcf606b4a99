/*
 * Search record holding the term, an Int result and an autocomplete flag.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericSearchResultsEvent(val searchTerm: String, val result: Int, val autocomplete: Boolean): AnalyticsEvent
