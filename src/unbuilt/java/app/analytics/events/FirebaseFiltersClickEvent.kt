package app.analytics.events

import analytics.event.GenericFiltersClickEvent
import app.json2.FirebaseEvent
import app.types.cmsResponseStringPair

/**
 * onclick,
 *      click_name=filters_click
 */
data class FirebaseFiltersClickEvent(
    val clickName: String,
) : FirebaseEvent {
    /**
     * The event's contents are ignored; click_name is always "filters_click".
     */
    constructor(event: GenericFiltersClickEvent) : this(
        clickName = "filters_click",
    )

    /**
     * Sent under the generic "onclick" name, so click_name identifies the click.
     */
    override val eventName: String = "onclick"
    override val eventParams: Map<String, Any?>
        get() = listOfNotNull(
            cmsResponseStringPair("click_name", clickName),
        ).toMap()
}
