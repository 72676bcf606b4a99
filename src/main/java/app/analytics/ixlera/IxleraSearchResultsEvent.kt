/*
 * Turns a GenericSearchResultsEvent into the "client.search" SyneriseEvent carrying the term, the
 * result count and whether autocomplete was used. The count field result is sent as an Int under
 * the plural key "results".
 */
package app.analytics.ixlera

import analytics.event.GenericSearchResultsEvent
import analytics.tracking.SyneriseEvent

internal data class IxleraSearchResultsEvent(
    private val searchTerm: String,
    private val result: Int,
    private val autocomplete: Boolean
) : SyneriseEvent {

    constructor(event: GenericSearchResultsEvent) : this(
        searchTerm = event.searchTerm,
        result = event.result,
        autocomplete = event.autocomplete
    )

    override val eventName: String = "client.search"

    override val params: Map<String, Any> get() = mapOf(
        "search_term" to searchTerm,
        "results" to result,
        "autocomplete" to autocomplete
    )
}
