package app.analytics.events

import analytics.event.GenericUserBlockedEvent
import app.json2.AnalyticsEvent
import app.types.stringPair

/**
 * api is a companion constant, so only code varies between instances.
 */
data class FirebaseUserBlockedEvent(
    val code: String
) : AnalyticsEvent {

    override val eventName: String
        get() = "mod_user_blocked"

    override val parameters: Map<String, Any>
        get() = listOfNotNull(
            stringPair("code", code),
            stringPair("api", api)
        ).toMap()

    constructor(event: GenericUserBlockedEvent) : this(
        code = event.code
    )

    override fun hashCode(): Int {
        // Mixes in the constant api string, so equal codes still give equal hashes.
        return code.hashCode() * 31 + api.hashCode()
    }

    override fun toString(): String {
        return "FirebaseUserBlockedEvent(code=$code, api=$api)"
    }

    companion object {
        const val api = "BFF"
    }
}
