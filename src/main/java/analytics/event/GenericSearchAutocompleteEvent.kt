/*
 * Analytics event that holds the search term of an autocomplete search as a non-null string.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericSearchAutocompleteEvent(
        val searchTerm: String
) : AnalyticsEvent
