/*
 * Converts a generic search-results event into Firebase view_search_results, sending the search
 * term, a result count and an autocomplete flag.
 */
package app.analytics.events

import app.analytics.stringParam
import app.analytics.intParam
import app.analytics.booleanParam
import analytics.event.GenericSearchResultsEvent
import app.json2.FirebaseEvent

/**
 * view_search_results,
 *      search_term=napis wpisany w inpucie,
 *      results=ile wyników zostało wyświetlonych,
 *      autocomplete=true jeśli event po kliknięciu w autocomplete
 */

data class FirebaseSearchResultsEvent(
    val searchTerm: String,
    val result: Int,
    val autocomplete: Boolean
) : FirebaseEvent {
    constructor(event: GenericSearchResultsEvent) : this(
        searchTerm = event.searchTerm,
        result = event.result,
        autocomplete = event.autocomplete,
    )

    override val eventName: String = "view_search_results"
    /**
     * The type is narrowed to Map<String, Any>, which is allowed because Map is covariant in its
     * value type. The result property is sent under the key results.
     */
    override val params: Map<String, Any>
        get() = listOfNotNull(stringParam("search_term", searchTerm),
            result.intParam("results"),
            booleanParam("autocomplete", autocomplete),
        ).toMap()
}
