package app.analytics.events

import analytics.event.GenericAuthenticationChooseMethodEvent
import app.json2.AnalyticsEvent

/**
 * Records which authentication method the user chose. "method" is the only parameter and is never
 * null.
 */
data class FirebaseAuthenticationChooseMethodEvent(
    val method: String,
) : AnalyticsEvent {

    override val name: String
        get() = "authentication"

    override val parameters: Map<String, Any?>
        get() = mapOf(
            Pair("method", method)
        )

    /**
     * Copies the chosen method from the generic event.
     */
    constructor(event: GenericAuthenticationChooseMethodEvent) : this(
        method = event.method
    )
}
