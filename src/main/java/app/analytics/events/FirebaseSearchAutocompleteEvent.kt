/*
 * Carries the generic event's search term into a Firebase search_autocomplete event with one
 * search_term parameter, recomputed on each read of params.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericSearchAutocompleteEvent
import app.json2.FirebaseEvent

/**
 * search_autocomplete,
 *      search_term=napis wpisany w inpucie
 */
data class FirebaseSearchAutocompleteEvent(
    val searchTerm: String,
) : FirebaseEvent {
    /**
     * The term is copied unchanged, with no trimming or length check here.
     */
    constructor(event: GenericSearchAutocompleteEvent) : this(
        searchTerm = event.searchTerm,
    )

    override val eventName: String = "search_autocomplete"

    override val params: Map<String, Any?>
        get() = listOfNotNull(
            stringParam("search_term", searchTerm),
        ).toMap()
}
