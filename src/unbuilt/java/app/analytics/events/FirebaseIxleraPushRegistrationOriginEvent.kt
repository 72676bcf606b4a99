package app.analytics.events

import analytics.event.GenericIxleraPushRegistrationOrigin
import app.json2.AnalyticsEvent
import app.types.stringPair

/**
 * The spelling orgin is used in the event name, the parameter key and toString. Renaming any one
 * of them changes what is sent or logged.
 */
data class FirebaseIxleraPushRegistrationOriginEvent(
    private val orgin: String
) : AnalyticsEvent {
    constructor(event: GenericIxleraPushRegistrationOrigin) : this(
        event.origin
    )

    override val eventName: String
        get() = "ixlera_push_registration_orgin"
    override val parameters: Map<String, Any>
        get() = listOfNotNull(
            stringPair("orgin", orgin)
        ).toMap()

    override fun toString(): String {
        return "FirebaseIxleraPushRegistrationOrigin(orgin=$orgin)"
    }
}
