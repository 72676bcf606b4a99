package app.analytics.events

import analytics.event.GenericSearchResultsEvent
import app.json2.FirebaseEvent
import app.types.cmsResponseBoolPair
import app.types.cmsResponseIntPair
import app.types.cmsResponseStringPair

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
    /**
     * The property is named result, but it is sent under the key "results".
     */
    constructor(event: GenericSearchResultsEvent) : this(
        searchTerm = event.searchTerm,
        result = event.result,
        autocomplete = event.autocomplete,
    )

    override val eventName: String = "view_search_results"
    /**
     * Unlike the other events, this map is typed Map<String, Any> because none of its inputs is
     * nullable.
     */
    override val eventParams: Map<String, Any>
        get() = listOfNotNull(cmsResponseStringPair("search_term", searchTerm),
            cmsResponseIntPair(result, "results"),
            cmsResponseBoolPair("autocomplete", autocomplete),
        ).toMap()
}
