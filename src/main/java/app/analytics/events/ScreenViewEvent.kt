/*
 * Turns a GenericScreenViewEvent into a screen_view FirebaseEvent. It stores the name of each
 * screen type as a string and passes the link through unchanged.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericScreenViewEvent
import app.json2.FirebaseEvent

data class ScreenViewEvent private constructor(
    val screenName: String,
    val previousScreenName: String?,
    val link: String?
) : FirebaseEvent {
    /**
     * screenNameType.name is read directly, while previousScreenName uses ?. so that a missing
     * previous screen becomes null instead of throwing.
     */
    constructor(firebaseEvent: GenericScreenViewEvent) : this(
        firebaseEvent.screenNameType.name,
        firebaseEvent.previousScreenName?.name,
        firebaseEvent.link
    )

    override val eventName: String = "screen_view"

    /**
     * The previous screen name is sent under the key event_source, not previous_screen_name.
     */
    override val params: Map<String, Any> get() {
        return listOfNotNull(
            stringParam("screen_name", screenName),
            stringParam("event_source", previousScreenName),
            stringParam("link", link)
        ).toMap()
    }

    override fun toString(): String =
        "FirebaseScreenViewEvent(screenNameType=$screenName, previousScreenName=$previousScreenName, link=$link)"
}
