package app.analytics.events

import analytics.event.GenericScreenViewEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

data class ScreenViewEvent private constructor(
    val screenName: String,
    val previousScreenName: String?,
    val link: String?
) : AnalyticsEvent {
    /**
     * Screen names are taken from the name of each screen value; a null previous screen gives a
     * null previousScreenName.
     */
    constructor(firebaseEvent: GenericScreenViewEvent) : this(
        firebaseEvent.screenNameType.name,
        firebaseEvent.previousScreenName?.name,
        firebaseEvent.link
    )

    override fun name(): String = "screen_view"

    /**
     * The previous screen is sent under "event_source", not a previous-screen key; a null previous
     * screen or link is left out by listOfNotNull.
     */
    override fun params(): Map<String, Any> {
        return listOfNotNull(
            CmsResponseMapper.stringParam("screen_name", screenName),
            CmsResponseMapper.stringParam("event_source", previousScreenName),
            CmsResponseMapper.stringParam("link", link)
        ).toMap()
    }

    override fun toString(): String =
        "FirebaseScreenViewEvent(screenNameType=$screenName, previousScreenName=$previousScreenName, link=$link)"
}
