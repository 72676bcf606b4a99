/*
 * Produces a Firebase onclick event with click_name set to filters_click when built from the
 * generic filters-click event.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericFiltersClickEvent
import app.json2.FirebaseEvent

/**
 * onclick,
 *      click_name=filters_click
 */
data class FirebaseFiltersClickEvent(
    val clickName: String,
) : FirebaseEvent {
    /**
     * The event's contents are ignored; only its type selects this click name.
     */
    constructor(event: GenericFiltersClickEvent) : this(
        clickName = "filters_click",
    )

    override val eventName: String = "onclick"
    override val params: Map<String, Any?>
        get() = listOfNotNull(
            stringParam("click_name", clickName),
        ).toMap()
}
