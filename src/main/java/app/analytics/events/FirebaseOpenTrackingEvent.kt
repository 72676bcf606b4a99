/*
 * Turns a generic app-open tracking record into an analytics event named "open_tracking". The
 * launcher app id, launcher referrer and link are copied as given.
 */
package app.analytics.events

import analytics.event.GenericOpenTrackingEvent
import app.json2.FirebaseEvent

data class FirebaseOpenTrackingEvent(
    val launcherAppId: String?,
    val launcherReferrer: String?,
    val link: String?,
) : FirebaseEvent {

    override val eventName: String
        get() = "open_tracking"

    /**
     * Each of the three values may be null, and each is still sent under its key as a null value.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            Pair("launcher_app_id", launcherAppId),
            Pair("launcher_referrer", launcherReferrer),
            Pair("link", link)
        )

    constructor(event: GenericOpenTrackingEvent) : this(
        launcherAppId = event.launcherAppId,
        launcherReferrer = event.launcherReferrer,
        link = event.link
    )
}
