package app.analytics.ixlera

import analytics.event.GenericSearchResultsEvent
import app.json2.AnalyticsEvent

/**
 * Search event sent as "client.search" with the term, the result count and whether autocomplete
 * was used.
 */
internal data class IxleraSearchResultsEvent(
    private val searchTerm: String,
    private val result: Int,
    private val autocomplete: Boolean
) : AnalyticsEvent {

    constructor(event: GenericSearchResultsEvent) : this(
        searchTerm = event.searchTerm,
        result = event.result,
        autocomplete = event.autocomplete
    )

    override val name: String = "client.search"

    /**
     * The property is named result but the key is "results"; renaming one does not rename the
     * other.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "search_term" to searchTerm,
        "results" to result,
        "autocomplete" to autocomplete
    )
}
